package app.ui.models;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Collectors writing into uiState: kind 0 stores an emitted model list, and other kinds store an
 * emitted string.
 */
public final class ModelsStateUpdater implements FlowCollector {
    public final int kind;
    public final ModelsViewModel viewModel;

    public ModelsStateUpdater(ModelsViewModel modelsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = modelsViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            default: {
                // Replaces only the second state field with the emitted text
                String text = (String) value;
                MutableStateFlow mutableStateFlow = this.viewModel.uiState;
                Object current;
                // Retries until compareAndSet succeeds, so an update made between the read and the
                // write is not lost. Mask 524285 is all 19 field bits except bit 1.
                do {
                    current = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(current, ModelsUiState.copy$default((ModelsUiState) current, null, text, null, null, 0, 0L, 0L, 0L, 0L, false, null, false, null, 0L, false, 0, null, 0, false, 524285)));
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Replaces only the model list
        List list = (List) value;
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        Object current;
        ModelsUiState updated;
        do {
            current = mutableStateFlow.getValue();
            // Mask 524286 clears only bit 0, the model list, so every other field is copied
            // unchanged.
            updated = ModelsUiState.copy$default((ModelsUiState) current, list, null, null, null, 0, 0L, 0L, 0L, 0L, false, null, false, null, 0L, false, 0, null, 0, false, 524286);
        } while (!mutableStateFlow.compareAndSet(current, updated));
        return Unit.INSTANCE;
    }
}
