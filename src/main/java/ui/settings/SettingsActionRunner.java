/*
 * Click handler that picks one of three settings actions by a fixed id and runs it against the
 * view model. Two actions work on state directly, resetting it or raising the clear-history dialog
 * flag; the third launches SettingsActionCoroutine in the view model's scope.
 */
package ui.settings;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsActionRunner implements Function0 {

    /**
     * Fixed at construction, so one runner always performs the same action.
     */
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
        SettingsUiState state;
        switch (this.actionId) {
            // Ids 0 and any value outside 0 to 2 both call resetState.
            case 0:
                this.viewModel.resetState();
                return Unit.INSTANCE;
            case 1:
                vm = this.viewModel;
                // Sets the sixth field, the clear-history dialog flag, to true and keeps the rest.
                // If a concurrent write changes the state between read and swap, the loop retries
                // on the newer value.
                do {
                    flow = vm.mutableState;
                    value = flow.getValue();
                    state = (SettingsUiState) value;
                } while (!flow.compareAndSet(value, state.copy(state.getEnabled(), state.getModelName(), state.getChatCount(), state.getTotalStorageUsed(), state.getAvailableStorage(), true)));
                return Unit.INSTANCE;
            case 2:
                vm = this.viewModel;
                // The default context and start.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsActionCoroutine(vm));
                return Unit.INSTANCE;
            default:
                this.viewModel.resetState();
                return Unit.INSTANCE;
        }
    }
}
