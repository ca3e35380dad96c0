package app.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ai.load.AiEngine
import com.quarorio.xirea.data.repository.ChatRepository
import com.quarorio.xirea.data.repository.ModelRepository
import kotlinx.coroutines.Job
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

    /** The running reply (Stop cancels it) and the current chat's message collection. */
    var generationJob: Job? = null
    var messagesJob: Job? = null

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

    /** Opens a chat: a positive [chatId] loads that chat, anything else creates a new one. */
    fun loadChat(chatId: Long?) {
        currentChatId = null
        messagesJob?.cancel()
        _uiState.update { it.copy(messages = emptyList(), currentChat = null, error = null) }
        viewModelScope.launch(block = LoadChatContinuation(chatId, this))
    }

    /** Stops the running reply: the engine stops and the reply's job is cancelled. */
    fun stopGeneration() {
        generationJob?.let { ChatActionLambda(3, aiEngine, it).invoke() }
    }

    fun refreshModelStatus() {
        // This is a snapshot at call time. The state changes only when this method is called
        // again.
        val isLoaded = aiEngine.llamaCpp.isModelLoaded()
        val name = aiEngine.currentModel?.name
        _uiState.update { it.copy(isModelLoaded = isLoaded, modelName = name) }
    }
}
