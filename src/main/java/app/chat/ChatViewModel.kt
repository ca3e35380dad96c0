package app.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ai.load.AiEngine
import app.repository.ChatRepository
import app.repository.ModelRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Chat session coordinator — owns ChatUiState, sends user messages
 * for the current chat and reports whether a model is loaded.
 */
class ChatViewModel(
    val chatRepository: ChatRepository,
    modelRepository: ModelRepository,
    val aiEngine: AiEngine,
) : ViewModel() {
    /**
     * Kept public so the collector and loader functions in other files can update the state
     * directly.
     */
    val _uiState = MutableStateFlow(ChatUiState())
    val uiState: StateFlow<ChatUiState> = _uiState.asStateFlow()

    var currentChatId: Long? = null

    init {
        refreshModelStatus()
    }

    fun sendMessage(messageText: String) {
        // Whitespace-only text, or a send with no current chat, is dropped without feedback.
        if (messageText.isBlank()) return
        val chatId = currentChatId ?: return

        viewModelScope.launch {
            updateChatTitle(this@ChatViewModel, chatId, messageText)
        }
    }

    fun refreshModelStatus() {
        // This is a snapshot at call time. The state changes only when this method is called
        // again.
        val isLoaded = aiEngine.backend.isModelLoaded()
        val name = aiEngine.loadedModel?.name
        _uiState.update { it.copy(isModelLoaded = isLoaded, modelName = name) }
    }
}
