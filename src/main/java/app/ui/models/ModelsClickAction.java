/*
 * Click handlers for the models screen, chosen by kind. Kind 1 launches UnloadAndDeleteModel in
 * the view model scope for the model awaiting confirmation and then resets the UI state. Every
 * other kind only resets the UI state.
 */
package app.ui.models;

import androidx.lifecycle.ViewModelKt;

import com.quarorio.xirea.data.model.AIModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ModelsClickAction implements Function0 {
    public final int kind;
    public final ModelsViewModel viewModel;

    public ModelsClickAction(ModelsViewModel modelsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = modelsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                this.viewModel.resetUiState();
                return Unit.INSTANCE;
            }
            case 1: {
                // Deletes the model that is waiting for confirmation, if any
                ModelsViewModel modelsViewModel = this.viewModel;
                AIModel model = modelsViewModel.uiState.getValue().modelToDelete;
                // With no model pending, nothing is launched, but the state is still reset below.
                if (model != null) {
                    // Launch returns at once, so the reset that follows runs without waiting for
                    // the launched work.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(modelsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnloadAndDeleteModel(modelsViewModel, model));
                }
                // The confirmed dialog closes.
                modelsViewModel.resetUiState();
                return Unit.INSTANCE;
            }
            case 0: 
        }
        this.viewModel.resetUiState();
        return Unit.INSTANCE;
    }
}
