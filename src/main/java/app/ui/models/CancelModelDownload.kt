/*
 * Cancels a download by setting the model's stored progress to 0 with the downloading flag off.
 */
package app.ui.models

import com.quarorio.xirea.data.model.AIModel

suspend fun ModelsViewModel.cancelModelDownload(model: AIModel) {
    modelRepository.updateDownloadProgress(model.id, 0, isDownloading = false)
}
