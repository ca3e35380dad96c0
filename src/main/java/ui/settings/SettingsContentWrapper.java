package ui.settings;

import base.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.ComposableAction;
import functions.TwoArgFunction;

/**
 * Restart lambda that calls SettingsContent again with the captured arguments.
 */
public final class SettingsContentWrapper implements TwoArgFunction {
    public final SettingsViewModel viewModel;
    public final ComposableAction onFirstAction;
    public final ComposableAction onSecondAction;
    public final ComposableAction onThirdAction;
    public final ComposableAction onFourthAction;

    public final int changedFlags;

    public SettingsContentWrapper(SettingsViewModel settingsViewModel, ComposableAction composableAction, ComposableAction composableAction2, ComposableAction composableAction3, ComposableAction composableAction4, int flags) {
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
        // num must be an Integer, or the cast above throws, and its value is unused. ORing in 1
        // forces recomposition, so 4 becomes 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ProgressBarContent.SettingsContent(this.viewModel, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, composer, updatedFlags);
        return Unit.INSTANCE;
    }

}
