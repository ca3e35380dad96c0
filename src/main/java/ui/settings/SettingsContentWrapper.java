/*
 * Restart lambda that replays one SettingsContent call with the captured view model, its four
 * action callbacks and its flags. The composer comes from the invocation. The flags are rebuilt
 * from the captured value with the force bit set, so the restarted content recomposes.
 */
package ui.settings;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsContentWrapper implements Function2 {
    public final SettingsViewModel viewModel;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    /**
     * The four actions are passed to SettingsContent in this order; SettingsContent decides what
     * each one does.
     */
    public final Function0 onFourthAction;

    public final int changedFlags;

    public SettingsContentWrapper(SettingsViewModel settingsViewModel, Function0 composableAction, Function0 composableAction2, Function0 composableAction3, Function0 composableAction4, int flags) {
        this.viewModel = settingsViewModel;
        this.onFirstAction = composableAction;
        this.onSecondAction = composableAction2;
        this.onThirdAction = composableAction3;
        this.onFourthAction = composableAction4;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        // For example, captured flags 0 become 1 before updateChangedFlags, which forces the
        // content to recompose on restart.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SettingsScreenKt.SettingsContent(this.viewModel, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, composer, updatedFlags);
        return Unit.INSTANCE;
    }

}
