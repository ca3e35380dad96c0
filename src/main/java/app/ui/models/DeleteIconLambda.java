/*
 * Draws the outlined delete icon, tinted with the destructive colour, as one shared stateless
 * composable body. It skips when the composer allows and otherwise emits the icon between optional
 * trace events.
 */
package app.ui.models;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.DeleteKt;
import bridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppColors;

public final class DeleteIconLambda implements Function2 {
    public static final DeleteIconLambda instance = new DeleteIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key matches the key this body is registered under in
                // ModelsScreenComposables.deleteIconLambda.
                ComposerKt.traceEventStart(763778360, changed, -1, "com.example.xirea.ui.models.ComposableSingletons$ModelsScreenKt.lambda-8.<anonymous> (ModelsScreen.kt:167)");
            }
            ImageVector delete = DeleteKt.getDelete(Icons.Outlined.INSTANCE);
            // The content description is null, so the icon itself carries no accessible label, and
            // the tint comes from AppColors.Destructive rather than from the theme.
            IconKt.Icon_ww6aTOc(delete, null, null, AppColors.Destructive, composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
