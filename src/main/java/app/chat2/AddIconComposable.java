/*
 * Draws the filled add icon with no content description, sized through a modifier built from a Dp
 * value of 20. HomeComposableSingletons wraps the shared instance as addIconLambda.
 */
package app.chat2;

import bridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import bridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import bridge.Dp;

public final class AddIconComposable implements Function2 {
    /**
     * A single shared instance is enough because the class holds no state.
     */
    public static final AddIconComposable instance = new AddIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        // The body runs unless the low two flag bits equal 2 and the composer allows skipping. For
        // example, flags 2 while skipping jump to the group end, and flags 3 always draw.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key is the same key addIconLambda is registered under, so trace
                // events line up with that lambda.
                ComposerKt.traceEventStart(-1024068494, intValue, -1, "com.quarorio.xirea.ui.home.ComposableSingletons$HomeScreenKt.lambda-5.<anonymous> (HomeScreen.kt:90)");
            }
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), null, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), 0L, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
