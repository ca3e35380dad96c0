/*
 * Resets a model's stored progress, deletes its file and the matching .tmp file from the app's
 * models folder, then clears the screen's download fields.
 */
package app.ui.models

import kotlinx.coroutines.flow.update
import java.io.File

suspend fun ModelsViewModel.deleteModelFiles(modelId: String) {
    modelRepository.updateDownloadProgress(modelId, 0, isDownloading = false)
    // The file name comes from the current UI list; an unknown id skips the file deletion but
    // still resets progress and state.
    val model = uiState.value.models.find { it.id == modelId }
    if (model != null) {
        val fileName = model.fileName
        val modelsDir = File(downloader.context.filesDir, "models").also { it.mkdirs() }
        val modelFile = File(modelsDir, fileName)
        val tempFile = File(File(downloader.context.filesDir, "models").also { it.mkdirs() }, "$fileName.tmp")
        if (modelFile.exists()) modelFile.delete()
        if (tempFile.exists()) tempFile.delete()
    }
    // Clears downloadingModelId even if it named a different model.
    uiState.update {
        it.copy(
            downloadingModelId = null,
            downloadProgress = 0,
            downloadedBytes = 0L,
            totalBytes = 0L
        )
    }
}
