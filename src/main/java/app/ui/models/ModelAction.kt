package app.ui.models

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.quarorio.xirea.data.model.AIModel
import com.quarorio.xirea.service.DownloadService
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A model card's buttons: kind 0 loads the model, 1 starts its download, 2 asks to delete it. */
class ModelAction(
    private val viewModel: ModelsViewModel,
    private val model: AIModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.viewModelScope.launch { viewModel.loadModel(model) }
            1 -> {
                val context = viewModel.context
                // Kept until the service finishes, so the download is shown again if the screen
                // is recreated meanwhile.
                context.getSharedPreferences("download_prefs", Context.MODE_PRIVATE).edit()
                    .putString("downloading_model_id", model.id)
                    .putInt("download_progress", 0)
                    .apply()
                viewModel.uiState.update {
                    it.copy(downloadingModelId = model.id, downloadProgress = 0, downloadedBytes = 0L, totalBytes = 0L)
                }
                // Marks the row as downloading.
                viewModel.viewModelScope.launch { viewModel.updateModelProgress(model.id, 0) }
                val intent = Intent(context, DownloadService::class.java)
                    .putExtra(DownloadService.EXTRA_URL, model.downloadUrl)
                    .putExtra(DownloadService.EXTRA_FILE_NAME, model.fileName)
                ContextCompat.startForegroundService(context, intent)
            }
            else -> viewModel.uiState.update { it.copy(showDeleteDialog = true, modelToDelete = model) }
        }
    }
}

/** Used storage, free space and the low-storage flag; StorageInfoLoader's body never suspends. */
internal fun ModelsViewModel.updateStorageInfo() {
    StorageInfoLoader(this, null).invoke(null, null)
}
