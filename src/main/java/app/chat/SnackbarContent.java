/*
 * Hosts snackbars for two screens. Both kinds render a SnackbarHost bound to the given
 * SnackbarHostState and differ only in trace key and label. Messages shown through that state
 * appear wherever this content is placed.
 */
package app.chat;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarContent implements Function2 {

    /**
     * 0 selects the first branch; every other value takes the default, so there are only two
     * bodies.
     */
    public final int kind;
    /**
     * Owned by the caller and only read here; snackbars are shown or dismissed through this state
     * elsewhere.
     */
    public final SnackbarHostState hostState;

    public SnackbarContent(SnackbarHostState hostState, int kind) {
        this.kind = kind;
        this.hostState = hostState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Skips the body when the low two bits of the changed flags equal 2 and the
                // composer allows skipping, keeping the host from the last composition.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-973869361, intValue, -1, "com.example.xirea.ui.chat.ChatScreen.<anonymous> (ChatScreen.kt:166)");
                    }
                    // Only the state is supplied; the modifier and snackbar slots are passed as
                    // null for their defaults.
                    SnackbarHostKt.SnackbarHost(this.hostState, null, null, composer, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(278476831, intValue2, -1, "com.example.xirea.ui.models.ModelsScreen.<anonymous> (ModelsScreen.kt:73)");
                    }
                    // Identical call to kind 0; only the trace label above differs.
                    SnackbarHostKt.SnackbarHost(this.hostState, null, null, composer2, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
