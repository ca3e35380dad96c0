/*
 * Draws the app title as bold text in the theme's headlineSmall style. HomeComposableSingletons
 * wraps the shared instance as titleLambda.
 */
package app.chat2;

import androidx.compose.material3.MaterialTheme;
import bridge.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

public final class TitleTextComposable implements Function2 {
    public static final TitleTextComposable instance = new TitleTextComposable();

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        // When the low two flag bits equal 2 and the composer may skip, the text is left as it was
        // through skipToGroupEnd.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-618794922, intValue, -1, "com.quarorio.xirea.ui.home.ComposableSingletons$HomeScreenKt.lambda-1.<anonymous> (HomeScreen.kt:47)");
            }
            // Typography is read from MaterialTheme inside the body, so the style follows the
            // current theme.
            TextStyle headlineSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getHeadlineSmall();
            // Only the text, font weight and style are given; the remaining arguments are passed
            // as zero, null or false.
            TextKt.Text__4IGK_g("Xirea", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineSmall, composer, 196614, 0, 65502);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
