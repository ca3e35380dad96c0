/*
 * Draws the small "Active" badge text as a stateless composable body shared through one instance.
 * It reads the theme's small label style, colours the text with the app's active colour, pads it
 * and emits it through the text bridge.
 */
package app.ui.models;

import bridge.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import bridge.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import bridge.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppColors;

public final class ActiveLabelLambda implements Function2 {
    public static final ActiveLabelLambda instance = new ActiveLabelLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the low two bits of changed equal 2 and the composer allows skipping, nothing is
        // drawn and the composer jumps to the end of this group, keeping the last output.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace uses the same key this body is registered under in
            // ModelsScreenComposables, so trace events line up with that lambda.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2051049059, changed, -1, "com.example.xirea.ui.models.ComposableSingletons$ModelsScreenKt.lambda-13.<anonymous> (ModelsScreen.kt:381)");
            }
            Typography typography = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable);
            long color = AppColors.activeColor;
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl((float)2));
            TextKt.Text__4IGK_g("Active", modifier, color, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getLabelSmall(), composer, 197046, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
