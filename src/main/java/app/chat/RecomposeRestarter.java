package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.models.ModelsScreenKt;

/**
 * Restarts one of four composables that take no arguments. Any index other than 0 to 2 runs
 * ModelsEmptyState.
 */
public final class RecomposeRestarter implements g1.e_2 {
    // Selects which composable is restarted
    public final int i;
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
                // Bit 1 forces the restarted composable to run rather than skip.
                CancelDownloadJob.NoModelBanner(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return T0.p_2.a;
            case 1:
                CancelDownloadJob.TypingIndicator(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return T0.p_2.a;
            case 2:
                CancelDownloadJob.EmptyChatState(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return T0.p_2.a;
            default:
                ModelsScreenKt.ModelsEmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return T0.p_2.a;
        }
    }
}
