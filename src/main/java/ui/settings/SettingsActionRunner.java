package ui.settings;

import base.Unit;

import androidx.lifecycle.J;

import functions.ComposableAction;
import coroutines.BuildersKt;
import flows.MutableStateFlow;

public final class SettingsActionRunner implements ComposableAction {

    public final int actionId;
    public final SettingsViewModel viewModel;

    public SettingsActionRunner(SettingsViewModel settingsViewModel, int id) {
        this.actionId = id;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        SettingsViewModel vm;
        MutableStateFlow flow;
        Object value;
        // 0 and any unknown id reset the state; 1 sets a flag; 2 launches a coroutine.
        switch (this.actionId) {
            case 0:
                this.viewModel.resetState();
                return Unit.INSTANCE;
            case 1:
                vm = this.viewModel;
                do {
                    flow = vm.mutableState;
                    value = flow.getValue();
                } while (!flow.compareAndSet(value, SettingsState.copy((SettingsState) value, false, null, 0, 0L, 0L, true, 31)));
                return Unit.INSTANCE;
            case 2:
                vm = this.viewModel;
                // Mask 3 leaves the context and start arguments at their defaults.
                BuildersKt.launch(J.i(vm), null, null, new SettingsActionCoroutine(vm, null), 3);
                return Unit.INSTANCE;
            default:
                this.viewModel.resetState();
                return Unit.INSTANCE;
        }
    }
}
