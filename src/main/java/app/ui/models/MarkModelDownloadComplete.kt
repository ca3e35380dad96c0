/*
 * Records a finished download: it marks the model downloaded in the DAO, sets its progress to 100
 * with the flag off, then reloads the list. The class wraps this as a suspend lambda.
 */
package app.ui.models

import kotlinx.coroutines.CoroutineScope

suspend fun ModelsViewModel.markModelDownloadComplete(modelId: String) {
    modelRepository.modelDao.updateDownloadStatus(modelId, true)
    modelRepository.updateDownloadProgress(modelId, 100, isDownloading = false)
    // Runs after both writes so the reloaded list shows the new status.
    refreshModels()
}

/** markModelDownloadComplete as a coroutine body, for the Java receiver's launch. */
class MarkModelDownloadComplete(private val viewModel: ModelsViewModel, private val modelId: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.markModelDownloadComplete(modelId)
}
