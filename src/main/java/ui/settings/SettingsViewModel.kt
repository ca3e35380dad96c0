/*
 * Holds the settings screen state in a MutableStateFlow exposed read-only as state, and on
 * construction starts four independent coroutines in viewModelScope: an initial load, a model-name
 * update, chat-history collection and a timestamp update. Each helper receives the view model
 * itself, so it can reach the repositories, preferences and engine through its public fields, and
 * all four are cancelled when the scope is cleared.
 */
package ui.settings

import app.ai.load.AiEngine
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarorio.xirea.data.preferences.UserPreferences
import com.quarorio.xirea.data.repository.ChatRepository
import com.quarorio.xirea.data.repository.ModelRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsViewModel(
    val userPreferences: UserPreferences,
    val chatRepository: ChatRepository,
    val modelRepository: ModelRepository,
    @JvmField val aiEngine: AiEngine,
) : ViewModel() {

    /**
     * Starts with both flags false, the name null and the numeric fields zero, and stays public so
     * code outside this class can write to it.
     */
    @JvmField val mutableState =
        MutableStateFlow(
            SettingsUiState(false, null, 0, 0L, 0L, false)
        )

    val state =
        mutableState.asStateFlow()

    // Only the last flag of the state is cleared; everything else is kept.
    fun resetState() {

        mutableState.update {

            // update retries this lambda if another writer changes the value concurrently, so the
            // copy must stay free of side effects.
            it.copy(showClearHistoryDialog = false)
        }
    }

    init {

        // The four launches run concurrently in no fixed order, so none of them may assume another
        // has already finished.
        viewModelScope.launch {

            InitialLoader(this@SettingsViewModel).load()
        }

        viewModelScope.launch {

            ModelNameUpdater(this@SettingsViewModel, null).update()
        }

        viewModelScope.launch {

            ChatHistoryCollector(this@SettingsViewModel).collect()
        }

        viewModelScope.launch {

            TimestampUpdater(this@SettingsViewModel, null).update()
        }
    }
}
