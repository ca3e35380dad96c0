/*
 * Draws the outlined delete-sweep icon in AppColors.Destructive with no content description.
 * HomeComposableSingletons wraps the shared instance as deleteSweepIconLambda.
 */
package app.chat2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.DeleteSweepKt;
import bridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppColors;

public final class DeleteSweepIconComposable implements Function2 {
    public static final DeleteSweepIconComposable instance = new DeleteSweepIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        // Flags whose low two bits are 2 skip the body only while the composer is skipping; all
        // other flag values draw the icon again.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(791423070, intValue, -1, "com.quarorio.xirea.ui.home.ComposableSingletons$HomeScreenKt.lambda-14.<anonymous> (HomeScreen.kt:236)");
            }
            // The tint comes from the AppColors.Destructive constant, the same as the plain delete
            // icons, so this icon matches them.
            IconKt.Icon_ww6aTOc(DeleteSweepKt.getDeleteSweep(Icons.Outlined.INSTANCE), null, null, AppColors.Destructive, composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
