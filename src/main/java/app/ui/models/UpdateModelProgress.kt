package app.ui.models

/**
 * Stores progress and keeps the model flagged as downloading.
 */
suspend fun ModelsViewModel.updateModelProgress(modelId: String, progress: Int) {
    modelRepository.updateDownloadProgress(modelId, progress, isDownloading = true)
}
