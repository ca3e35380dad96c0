/*
 * Restarts one of four parameterless composables picked by i: NoModelBanner for 0, TypingIndicator
 * for 1, EmptyChatState for 2 and ModelsEmptyState for any other value. Only the changed flags are
 * stored, since none of these calls take other arguments.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.models.ModelsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeRestarter implements Function2 {
    // Selects which composable is restarted
    public final int i;
    /**
     * Holds the changed flags of the first call, which are re-sent with the lowest bit set; for
     * example, 0 becomes 1.
     */
    public final int changed;

    public RecomposeRestarter(int changed, int i) {
        this.i = i;
        this.changed = changed;
    }

    @Override // g1.e_2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.i;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                ChatScreenKt.NoModelBanner(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ChatScreenKt.TypingIndicator(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ChatScreenKt.EmptyChatState(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ModelsScreenKt.ModelsEmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
