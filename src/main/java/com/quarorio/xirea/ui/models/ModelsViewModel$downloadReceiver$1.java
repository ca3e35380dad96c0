/*
 * Turns download broadcasts into updates of the ModelsViewModel's uiState and into coroutines
 * launched in its viewModelScope. A progress broadcast copies the progress value and both byte
 * counts into the state, then launches UpdateModelProgress. Completion launches
 * MarkModelDownloadComplete and failure launches ResetModelProgress; both then clear the
 * downloading id and zero the progress fields, and failure also sets an error message. The model
 * id always comes from downloadingModelId in the current state, not the intent, so when no
 * download is recorded a broadcast only changes the state and launches nothing.
 */
package com.quarorio.xirea.ui.models;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import app.ui.models.MarkModelDownloadComplete;
import app.ui.models.ModelsUiState;
import app.ui.models.ModelsViewModel;
import app.ui.models.ResetModelProgress;
import app.ui.models.UpdateModelProgress;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ModelsViewModel$downloadReceiver$1 extends BroadcastReceiver {
	public final ModelsViewModel viewModel;

	public ModelsViewModel$downloadReceiver$1(ModelsViewModel modelsViewModel) {
		this.viewModel = modelsViewModel;
	}

	@Override // android.content.BroadcastReceiver
	public final void onReceive(Context context, Intent intent) {
		Object value;
		Object value2;
		Object value3;
		// A null intent, or one without an action, does nothing.
		String action = intent != null ? intent.getAction() : null;
		if (action != null) {
			switch (action) {
				case "com.example.xirea.DOWNLOAD_PROGRESS": {
					// Missing extras read as 0; for example progress 40 with 400 of 1000 bytes
					// stores 40, 400 and 1000 in the state and launches UpdateModelProgress with
					// 40.
					int intExtra = intent.getIntExtra("progress", 0);
					long longExtra = intent.getLongExtra("bytes_downloaded", 0L);
					long longExtra2 = intent.getLongExtra("total_bytes", 0L);
					MutableStateFlow mutableStateFlow = this.viewModel.uiState;
					ModelsUiState state;
					// Retry loop: if another writer changed the state between getValue and
					// compareAndSet, the copy is rebuilt from the newer state so neither update is
					// lost.
					do {
						value2 = mutableStateFlow.getValue();
						state = (ModelsUiState) value2;
					} while (!mutableStateFlow.compareAndSet(value2, state.copy(state.getModels(), state.getSelectedModelId(), state.getLoadingModelId(), state.downloadingModelId, intExtra, longExtra, longExtra2, state.getTotalStorageUsed(), state.getAvailableStorage(), state.isLowStorage(), state.getError(), state.getShowDeleteDialog(), state.modelToDelete, state.getDeviceTotalRamMB(), state.isImporting(), state.importProgress, state.getImportError(), state.getLoadingProgress(), state.isModelLoading())));
					String str = this.viewModel.uiState.getValue().downloadingModelId;
					if (str != null) {
						BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateModelProgress(this.viewModel, str, intExtra));
						return;
					}
					return;
				}
				case "com.example.xirea.DOWNLOAD_COMPLETE": {
					intent.getStringExtra("file_name");
					// Read before the update below sets downloadingModelId to null, which would
					// otherwise leave no model to mark complete.
					String str2 = this.viewModel.uiState.getValue().downloadingModelId;
					if (str2 != null) {
						BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkModelDownloadComplete(this.viewModel, str2));
					}
					MutableStateFlow mutableStateFlow2 = this.viewModel.uiState;
					ModelsUiState state;
					do {
						value = mutableStateFlow2.getValue();
						state = (ModelsUiState) value;
					} while (!mutableStateFlow2.compareAndSet(value, state.copy(state.getModels(), state.getSelectedModelId(), state.getLoadingModelId(), null, 0, 0L, 0L, state.getTotalStorageUsed(), state.getAvailableStorage(), state.isLowStorage(), state.getError(), state.getShowDeleteDialog(), state.modelToDelete, state.getDeviceTotalRamMB(), state.isImporting(), state.importProgress, state.getImportError(), state.getLoadingProgress(), state.isModelLoading())));
					return;
				}
				case "com.example.xirea.DOWNLOAD_FAILED": {
					String str3 = this.viewModel.uiState.getValue().downloadingModelId;
					if (str3 != null) {
						BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetModelProgress(this.viewModel, str3));
					}
					// Same reset as on completion, with the fixed failure message replacing any
					// earlier error.
					MutableStateFlow mutableStateFlow3 = this.viewModel.uiState;
					ModelsUiState state;
					do {
						value3 = mutableStateFlow3.getValue();
						state = (ModelsUiState) value3;
					} while (!mutableStateFlow3.compareAndSet(value3, state.copy(state.getModels(), state.getSelectedModelId(), state.getLoadingModelId(), null, 0, 0L, 0L, state.getTotalStorageUsed(), state.getAvailableStorage(), state.isLowStorage(), "Download failed. Please check your internet connection and try again.", state.getShowDeleteDialog(), state.modelToDelete, state.getDeviceTotalRamMB(), state.isImporting(), state.importProgress, state.getImportError(), state.getLoadingProgress(), state.isModelLoading())));
					return;
				}
				default:
					return;
			}
		}
	}
}
