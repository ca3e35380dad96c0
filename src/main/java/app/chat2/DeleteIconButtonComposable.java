/*
 * Draws the outlined delete icon tinted with AppColors.Destructive and with no content
 * description. The shared instance backs deleteIconButtonLambda in HomeComposableSingletons.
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

public final class DeleteIconButtonComposable implements Function2 {
    public static final DeleteIconButtonComposable instance = new DeleteIconButtonComposable();

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        // Only the case of low two flag bits equal to 2 together with a skipping composer skips to
        // the group end. Any other flags redraw the icon.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(328454768, intValue, -1, "com.quarorio.xirea.ui.home.ComposableSingletons$HomeScreenKt.lambda-20.<anonymous> (HomeScreen.kt:423)");
            }
            // The drawing is identical to DeleteIconComposable; only the trace key and the lambda
            // key it is registered under differ.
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
