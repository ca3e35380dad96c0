package app.ui.models

/**
 * Sets progress to 0 and clears the downloading flag; files stay.
 */
suspend fun ModelsViewModel.resetModelProgress(modelId: String) {
    modelRepository.updateDownloadProgress(modelId, 0, isDownloading = false)
}
