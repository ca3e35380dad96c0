/*
 * Removes a downloaded model. If it is the selected one, the loaded model is unloaded, the
 * engine's current model is cleared and the stored selection is overwritten. Then the file is
 * deleted from the repository's models folder, the DAO marks the model not downloaded, and the
 * list and storage figures are refreshed.
 */
package app.ui.models

import androidx.datastore.preferences.core.edit
import com.quarorio.xirea.data.preferences.UserPreferences
import com.quarorio.xirea.data.preferences.dataStore
import com.quarorio.xirea.data.model.AIModel
import com.quarorio.xirea.data.model.ModelStatus
import kotlinx.coroutines.CoroutineScope
import java.io.File

suspend fun ModelsViewModel.unloadAndDeleteModel(model: AIModel) {
    // The selection check uses one snapshot taken at call time.
    val state = uiState.value
    if (state.selectedModelId == model.id) {
        val llamaCpp = aiEngine.llamaCpp
        if (llamaCpp.isModelLoaded()) {
            llamaCpp.unloadModel()
        }
        aiEngine.currentModel = null
        val status = ModelStatus.NOT_DOWNLOADED
        userPreferences.context.dataStore.edit { it[UserPreferences.Keys.SELECTED_MODEL_ID] = "" }
    }
    val modelFile = File(modelRepository.getModelsDir(), model.fileName)
    if (modelFile.exists()) {
        modelFile.delete()
    }
    // Runs after the file deletion, and before refreshModels so the reloaded list sees the change;
    // updateStorageInfo comes last so the freed space is counted.
    modelRepository.modelDao.updateDownloadStatus(model.id, false)
    refreshModels()
    updateStorageInfo()
}

/** unloadAndDeleteModel as a coroutine body, for ModelsClickAction's launch. */
class UnloadAndDeleteModel(private val viewModel: ModelsViewModel, private val model: AIModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.unloadAndDeleteModel(model)
}
