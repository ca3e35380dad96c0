/*
 * Writes a model's download progress with the downloading flag on, either directly or through a
 * suspend-lambda class that carries the id and progress.
 */
package app.ui.models

import kotlinx.coroutines.CoroutineScope

suspend fun ModelsViewModel.updateModelProgress(modelId: String, progress: Int) {
    // The value is passed through as given, without clamping.
    modelRepository.updateDownloadProgress(modelId, progress, isDownloading = true)
}

/** updateModelProgress as a coroutine body, for the Java receiver's launch. */
class UpdateModelProgress(private val viewModel: ModelsViewModel, private val modelId: String, private val progress: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateModelProgress(modelId, progress)
}
