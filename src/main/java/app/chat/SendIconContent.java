/*
 * Draws the action button's icon from the chat UI state, using the same skip and trace pattern as
 * the other icon bodies. While isGenerating is true it shows a close icon labelled Stop; otherwise
 * it shows an auto-mirrored send icon labelled Send. Both icons are drawn at 20 dp.
 */
package app.chat;

import bridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.SendKt;
import androidx.compose.material.icons.filled.CloseKt;
import bridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import bridge.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendIconContent implements Function2 {
    /**
     * Read on each composition, so the icon and label follow the current isGenerating value.
     */
    public final State uiState;

    public SendIconContent(State state) {
        this.uiState = state;
    }

    @Override // g1.e_2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // A changed of 2 with a skipping composer reuses the previous output, and any other
        // low-bit pair redraws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2074892669, changed, -1, "com.example.assistant.ui.chat.ChatScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:377)");
            }
            ImageVector imageVector;
            // While a reply is generating the button stops it instead of sending
            if (((ChatUiState) this.uiState.getValue()).isGenerating) {
                imageVector = CloseKt.getClose(Icons.INSTANCE.getDefault());
            } else {
                imageVector = SendKt.getSend(Icons.AutoMirrored.Filled.INSTANCE);
            }
            // isGenerating is read again here for the label, so the icon and label are both chosen
            // from the same state field.
            IconKt.Icon_ww6aTOc(imageVector, ((ChatUiState) this.uiState.getValue()).isGenerating ? "Stop" : "Send", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), 0L, composer, 384, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
