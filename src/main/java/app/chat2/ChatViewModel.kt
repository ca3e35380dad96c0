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
import repository.ChatRepository

class ChatViewModel(
    val chatRepository: ChatRepository,
    private val aiEngine: AiEngine
) : ViewModel() {

    private val uiState: MutableStateFlow<ChatUiState> =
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
            // Each emission replaces the whole list, and previews are always null here. The first
            // emission ends loading, even when it is an empty list.
            chatRepository.chats.collect { chats ->
                uiState.update { it ->
                    it.copy(
                        chats = chats.map { chat -> ChatWithPreview(chat, null) },
                        isLoading = false
                    )
                }
            }
        }
        // Reads the engine once. Later model changes show only when this is called again.
        refreshModelStatus()
    }

    fun clearTransientState() {
        uiState.update { it ->
            it.copy(showClearAllDialog = false)
        }
    }

    fun deleteChat(chat: Chat) {
        viewModelScope.launch {
            chatRepository.dataSource.deleteChat(chat)
            // Runs only after the delete returns. If the delete throws, the dialog state stays
            // set.
            finishDeleting()
        }
    }

    fun finishDeleting() {
        uiState.update { it ->
            it.copy(showDeleteDialog = false, chatToDelete = null)
        }
    }

    fun refreshModelStatus() {
        val isModelLoaded = aiEngine.llm.isModelLoaded()
        val currentModel = aiEngine.currentModel?.name

        uiState.update { it ->
            it.copy(isModelLoaded = isModelLoaded, currentModelName = currentModel)
        }
    }
}
