/*
 * Builds view models for two screens from one factory type. The constructor that takes a Context
 * yields ModelsViewModel, and the one that takes a ChatRepository yields SettingsViewModel. Both
 * public constructors feed a private one that holds every dependency and sets the one it did not
 * get to null. create picks its branch by whether the context is set, so each instance builds only
 * one kind and throws IllegalArgumentException for any other class.
 */
package app.ui.models

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ai.load.AiEngine
import com.quarorio.xirea.data.preferences.UserPreferences
import com.quarorio.xirea.data.repository.ChatRepository
import com.quarorio.xirea.data.repository.ModelRepository
import ui.settings.SettingsViewModel

class ModelsViewModelFactory private constructor(
    private val userPreferences: UserPreferences,
    private val chatRepository: ChatRepository?,
    private val modelRepository: ModelRepository,
    private val aiEngine: AiEngine,
    private val context: Context?,
) : ViewModelProvider.Factory {

    /**
     * Settings form: chatRepository is set and context is null.
     */
    constructor(
        userPreferences: UserPreferences,
        chatRepository: ChatRepository,
        modelRepository: ModelRepository,
        aiEngine: AiEngine,
    ) : this(userPreferences, chatRepository, modelRepository, aiEngine, null)

    /**
     * Models form: its parameter order differs from the private constructor's, and chatRepository
     * is null.
     */
    constructor(
        modelRepository: ModelRepository,
        userPreferences: UserPreferences,
        aiEngine: AiEngine,
        context: Context,
    ) : this(userPreferences, null, modelRepository, aiEngine, context)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (context != null) {
            // Built with a context: creates the models screen view model
            if (modelClass.isAssignableFrom(ModelsViewModel::class.java)) {
                ModelsViewModel(modelRepository, userPreferences, aiEngine, context) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        } else if (modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
            // The !! holds because a null context means the settings constructor ran, and it takes
            // a non-null ChatRepository.
            SettingsViewModel(userPreferences, chatRepository!!, modelRepository, aiEngine) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
