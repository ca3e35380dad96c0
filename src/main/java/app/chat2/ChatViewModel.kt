/*
 * Keeps the chat list screen's state in one MutableStateFlow. A collector fed by the repository's
 * chat flow fills the list. Deletions go through the chat DAO and then reset the dialog flags.
 * Model status is read from the AI engine on request. Every write goes through update, which
 * applies each copy atomically to the current value.
 */
package app.chat2

import app.ai.load.AiEngine
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarorio.xirea.data.model.Chat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.quarorio.xirea.data.repository.ChatRepository
import app.chat.ChatSummaryCollector

class ChatViewModel(
    val chatRepository: ChatRepository,
    private val aiEngine: AiEngine
) : ViewModel() {

    /**
     * Starts with an empty list and loading on. The arguments are positional, so their order must
     * follow ChatUiState's constructor.
     */
    @JvmField val uiState: MutableStateFlow<ChatUiState> =
        MutableStateFlow(ChatUiState(
            emptyList(),
            true,
            false,
            null,
            false,
            null,
            false,
        ))

    val state: StateFlow<ChatUiState> = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Each emission replaces the whole list, each chat with its last message. The first
            // emission ends loading, even when it is an empty list.
            chatRepository.chats.collect(ChatSummaryCollector(this@ChatViewModel, 1))
        }
        // Model status is read once here and changes only when this method is called again.
        refreshModelStatus()
    }

    /**
     * Resets only the Clear All flag and leaves the delete dialog fields as they are.
     */
    fun clearTransientState() {
        uiState.update { it ->
            it.copy(showClearAllDialog = false)
        }
    }

    fun deleteChat(chat: Chat) {
        viewModelScope.launch {
            chatRepository.chatDao.deleteChat(chat)
            // Runs only after the delete returns, so if the delete throws, the dialog stays open.
            finishDeleting()
        }
    }

    /** Deletes every chat (their messages go with them), then closes the Clear All dialog. */
    fun clearAllChats() {
        viewModelScope.launch {
            chatRepository.chatDao.deleteAllChats()
            clearTransientState()
        }
    }

    fun finishDeleting() {
        uiState.update { it ->
            it.copy(showDeleteDialog = false, chatToDelete = null)
        }
    }

    fun refreshModelStatus() {
        val isModelLoaded = aiEngine.llamaCpp.isModelLoaded()
        val currentModel = aiEngine.currentModel?.name

        uiState.update { it ->
            it.copy(isModelLoaded = isModelLoaded, currentModelName = currentModel)
        }
    }
}
