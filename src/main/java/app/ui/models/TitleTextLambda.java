/*
 * Draws the "AI Models" title as one shared, stateless composable body. It skips when the composer
 * allows; otherwise it emits semibold text in the theme's large title style between optional trace
 * events.
 */
package app.ui.models;

import androidx.compose.material3.MaterialTheme;
import bridge.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleTextLambda implements Function2 {
    public static final TitleTextLambda instance = new TitleTextLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skipping requires both that the changed bits report nothing new and that the composer
        // permits it; otherwise the text is emitted again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1266887513, changed, -1, "com.example.xirea.ui.models.ComposableSingletons$ModelsScreenKt.lambda-1.<anonymous> (ModelsScreen.kt:57)");
            }
            // Typography is read from the composer on each run, so the title follows theme
            // changes.
            Typography typography = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable);
            TextKt.Text__4IGK_g("AI Models", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getTitleLarge(), composer, 196614, 0, 65502);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
