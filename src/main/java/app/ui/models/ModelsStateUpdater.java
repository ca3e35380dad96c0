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
                // write is not lost. Every field but the second is copied unchanged.
                ModelsUiState state;
                do {
                    current = mutableStateFlow.getValue();
                    state = (ModelsUiState) current;
                } while (!mutableStateFlow.compareAndSet(current, state.copy(state.getModels(), text, state.getLoadingModelId(), state.downloadingModelId, state.getDownloadProgress(), state.getDownloadedBytes(), state.getTotalBytes(), state.getTotalStorageUsed(), state.getAvailableStorage(), state.isLowStorage(), state.getError(), state.getShowDeleteDialog(), state.modelToDelete, state.getDeviceTotalRamMB(), state.isImporting(), state.importProgress, state.getImportError(), state.getLoadingProgress(), state.isModelLoading())));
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
            // Only the model list is replaced, so every other field is copied
            // unchanged.
            ModelsUiState state = (ModelsUiState) current;
            updated = state.copy(list, state.getSelectedModelId(), state.getLoadingModelId(), state.downloadingModelId, state.getDownloadProgress(), state.getDownloadedBytes(), state.getTotalBytes(), state.getTotalStorageUsed(), state.getAvailableStorage(), state.isLowStorage(), state.getError(), state.getShowDeleteDialog(), state.modelToDelete, state.getDeviceTotalRamMB(), state.isImporting(), state.importProgress, state.getImportError(), state.getLoadingProgress(), state.isModelLoading());
        } while (!mutableStateFlow.compareAndSet(current, updated));
        return Unit.INSTANCE;
    }
}
