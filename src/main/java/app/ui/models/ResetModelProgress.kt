package app.ui.models

import kotlinx.coroutines.CoroutineScope

/**
 * Sets progress to 0 and clears the downloading flag; files stay.
 */
suspend fun ModelsViewModel.resetModelProgress(modelId: String) {
    modelRepository.updateDownloadProgress(modelId, 0, isDownloading = false)
}

/** resetModelProgress as a coroutine body, for the Java receiver's launch. */
class ResetModelProgress(private val viewModel: ModelsViewModel, private val modelId: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.resetModelProgress(modelId)
}
