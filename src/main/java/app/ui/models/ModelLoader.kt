/*
 * Loads a model into aiEngine while stepping loadingProgress through fixed stages, then stores it
 * as the selected model.
 */
package app.ui.models

import com.quarorio.xirea.data.model.AIModel
import kotlinx.coroutines.flow.update
import java.io.File

internal suspend fun ModelsViewModel.loadModel(model: AIModel) {
    uiState.update { it.copy(isModelLoading = true, loadingModelId = model.id, loadingProgress = 0) }
    // These delays only pace the progress display; the real work happens in aiEngine.loadModel.
    kotlinx.coroutines.delay(200)
    uiState.update { it.copy(loadingProgress = 15) }
    kotlinx.coroutines.delay(100)
    uiState.update { it.copy(loadingProgress = 30) }
    val file = File(modelRepository.getModelsDir(), model.fileName)
    uiState.update { it.copy(loadingProgress = 40) }
    val result = aiEngine.loadModel(model, file)
    // On failure the loading fields are reset, and the selected model is left unchanged.
    if (result.isFailure) {
        uiState.update {
            it.copy(
                isModelLoading = false,
                loadingModelId = null,
                loadingProgress = 0,
                error = "Failed to load model: ${result.exceptionOrNull()?.message}"
            )
        }
        return
    }
    uiState.update { it.copy(loadingProgress = 90) }
    kotlinx.coroutines.delay(100)
    uiState.update { it.copy(isModelLoading = false, loadingModelId = null, loadingProgress = 100) }
    // Reached only after a successful load.
    userPreferences.setSelectedModel(model.id)
}
