/*
 * Draws a microphone icon at 22 dp whose label and tint follow the isListening state. While true
 * it uses "Stop listening" with AppColors.MicActive; while false it uses "Voice input" with the
 * theme's onSurfaceVariant color. The icon itself is the same in both states.
 */
package app.chat;

import bridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MicKt;
import bridge.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import bridge.ColorSchemeKt;
import bridge.Dp;

import app.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VoiceInputIconContent implements Function2 {
    /**
     * Must hold a Boolean, because getValue is cast and unboxed and a null value throws.
     */
    public final State isListening;

    public VoiceInputIconContent(State state) {
        this.isListening = state;
    }

    @Override // g1.e_2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1848257957, changed, -1, "com.example.assistant.ui.chat.ChatScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:346)");
            }
            ImageVector mic = MicKt.getMic(Icons.INSTANCE.getDefault());
            String description = ((Boolean) this.isListening.getValue()).booleanValue() ? "Stop listening" : "Voice input";
            // The replace group wraps the tint choice because the theme's color scheme is a
            // composable read made only on the false branch. The group keeps the composer's slots
            // aligned when the branch flips.
            composer.startReplaceGroup(451276397);
            // Highlighted tint while listening, theme tint otherwise
            long tint = ((Boolean) this.isListening.getValue()).booleanValue() ? AppColors.MicActive : ColorSchemeKt.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
            // The tint is passed explicitly here, unlike the send and back icons, which pass 0L.
            IconKt.Icon_ww6aTOc(mic, description, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(22)), tint, composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
