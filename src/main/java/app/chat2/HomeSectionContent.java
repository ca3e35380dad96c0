package app.chat2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart block that calls HomeSection again with the captured header and callbacks when its scope
 * recomposes.
 */
public final class HomeSectionContent implements g1.e_2 {
    public final ChatWithPreview header;
    public final g1.a_2 onConfirm;
    public final g1.a_2 onDismiss;
    public final int changed;

    public HomeSectionContent(ChatWithPreview header, g1.a_2 onConfirm, g1.a_2 onDismiss, int changed) {
        this.header = header;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The flags passed in are ignored. OR-ing in 1 forces the call to run, and
        // updateChangedFlags adapts the captured flags for a restart.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeScreenContent.HomeSection(this.header, this.onConfirm, this.onDismiss, composer, updateChangedFlags);
        return T0.p_2.a;
    }
}
