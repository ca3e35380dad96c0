/*
 * Draws the outlined delete icon in AppColors.Destructive with no content description.
 * HomeComposableSingletons wraps the shared instance as deleteIconLambda.
 */
package app.chat2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.DeleteKt;
import bridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppColors;

public final class DeleteIconComposable implements Function2 {
    public static final DeleteIconComposable instance = new DeleteIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        // The body is skipped only when the low two flag bits are 2 and the composer reports it
        // may skip; in that case skipToGroupEnd keeps the earlier output.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1865530443, intValue, -1, "com.quarorio.xirea.ui.home.ComposableSingletons$HomeScreenKt.lambda-10.<anonymous> (HomeScreen.kt:211)");
            }
            // The tint is the fixed AppColors.Destructive constant rather than a MaterialTheme
            // lookup, so it does not follow the active color scheme.
            IconKt.Icon_ww6aTOc(DeleteKt.getDelete(Icons.Outlined.INSTANCE), null, null, AppColors.Destructive, composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
