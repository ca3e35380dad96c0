package com.quarorio.xirea.ui.models;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.J;

import app.ui.models.MarkModelDownloadComplete;
import models.ModelsUiState;
import models.ModelsViewModel;
import app.ui.models.ResetModelProgress;
import app.ui.models.UpdateModelProgress;

import q1.z_2;

import t1.W_2;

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
		// A null intent or a missing action is ignored.
		String action = intent != null ? intent.getAction() : null;
		if (action != null) {
			switch (action) {
				// Only these three exact action strings are handled; any other action falls
				// through and is ignored.
				case "com.example.xirea.DOWNLOAD_PROGRESS": {
					int intExtra = intent.getIntExtra("progress", 0);
					long longExtra = intent.getLongExtra("bytes_downloaded", 0L);
					long longExtra2 = intent.getLongExtra("total_bytes", 0L);
					W_2 mutableStateFlow = this.viewModel.uiState;
					// Retries until the compare-and-set succeeds, so a concurrent state change is
					// never overwritten with stale fields.
					do {
						value2 = mutableStateFlow.getValue();
					} while (!mutableStateFlow.i(value2, ModelsUiState.copy$default((ModelsUiState) value2, null, null, null, null, intExtra, longExtra, longExtra2, 0L, 0L, false, null, false, null, 0L, false, 0, null, 0, false, 524175)));
					// The id is read after the update; with no download tracked, progress lives
					// only in the state.
					String str = ((ModelsUiState) this.viewModel.uiState.getValue()).downloadingModelId;
					if (str != null) {
						z_2.s(J.i(this.viewModel), null, null, new UpdateModelProgress(this.viewModel, str, intExtra, null), 3);
						return;
					}
					return;
				}
				case "com.example.xirea.DOWNLOAD_COMPLETE": {
					intent.getStringExtra("file_name");
					// The id is captured before the state rewrite below so completion targets the
					// model that was downloading.
					String str2 = ((ModelsUiState) this.viewModel.uiState.getValue()).downloadingModelId;
					if (str2 != null) {
						z_2.s(J.i(this.viewModel), null, null, new MarkModelDownloadComplete(this.viewModel, str2, null), 3);
					}
					W_2 mutableStateFlow2 = this.viewModel.uiState;
					do {
						value = mutableStateFlow2.getValue();
					} while (!mutableStateFlow2.i(value, ModelsUiState.copy$default((ModelsUiState) value, null, null, null, null, 0, 0L, 0L, 0L, 0L, false, null, false, null, 0L, false, 0, null, 0, false, 524167)));
					return;
				}
				case "com.example.xirea.DOWNLOAD_FAILED": {
					// Likewise captured first; the rewrite below also stores a failure message in
					// the state.
					String str3 = ((ModelsUiState) this.viewModel.uiState.getValue()).downloadingModelId;
					if (str3 != null) {
						z_2.s(J.i(this.viewModel), null, null, new ResetModelProgress(this.viewModel, str3, null), 3);
					}
					W_2 mutableStateFlow3 = this.viewModel.uiState;
					do {
						value3 = mutableStateFlow3.getValue();
					} while (!mutableStateFlow3.i(value3, ModelsUiState.copy$default((ModelsUiState) value3, null, null, null, null, 0, 0L, 0L, 0L, 0L, false, "Download failed. Please check your internet connection and try again.", false, null, 0L, false, 0, null, 0, false, 523143)));
					return;
				}
				default:
					return;
			}
		}
	}
}
