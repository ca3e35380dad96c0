package app.ui.models

suspend fun ModelsViewModel.markModelDownloadComplete(modelId: String) {
    // Both writes finish before refreshModels, so the list shows completion.
    modelRepository.modelDao.updateDownloadStatus(modelId, true)
    modelRepository.updateDownloadProgress(modelId, 100, isDownloading = false)
    refreshModels()
}
