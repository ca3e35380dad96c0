/*
 * Coroutine body that refreshes the storage figures in the models UI state. It reads the
 * repository's used storage and the free space of the app files directory, then flags low storage.
 * It writes all three into uiState through a compare-and-set loop that copies every other field.
 * It never suspends, so a single invokeSuspend call runs it to completion.
 */
package app.ui.models;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StorageInfoLoader extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final ModelsViewModel viewModel;

    public StorageInfoLoader(ModelsViewModel modelsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = modelsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StorageInfoLoader(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StorageInfoLoader) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any storage is read.
        ResultKt.throwOnFailure(result);
        ModelsViewModel viewModel = this.viewModel;
        long storageUsed = viewModel.modelRepository.getUsedStorage();
        long freeSpace = viewModel.modelRepository.context.getFilesDir().getFreeSpace();
        // Less than 500 MiB free counts as low storage
        boolean lowStorage = freeSpace < 524288000L;
        MutableStateFlow mutableStateFlow = viewModel.uiState;
        // If another writer changes uiState between the read and compareAndSet, the loop reads
        // again and retries, so that other update is kept.
        while (true) {
            Object current = mutableStateFlow.getValue();
            ModelsUiState modelsUiState = (ModelsUiState) current;
            if (mutableStateFlow.compareAndSet(current, modelsUiState.copy(modelsUiState.getModels(), modelsUiState.getSelectedModelId(), modelsUiState.getLoadingModelId(), modelsUiState.downloadingModelId, modelsUiState.getDownloadProgress(), modelsUiState.getDownloadedBytes(), modelsUiState.getTotalBytes(), storageUsed, freeSpace, lowStorage, modelsUiState.getError(), modelsUiState.getShowDeleteDialog(), modelsUiState.modelToDelete, modelsUiState.getDeviceTotalRamMB(), modelsUiState.isImporting(), modelsUiState.importProgress, modelsUiState.getImportError(), modelsUiState.getLoadingProgress(), modelsUiState.isModelLoading()))) break;
        }
        return Unit.INSTANCE;
    }
}
