package app.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Stores the user's message, auto-renames the chat if it still has the
 * placeholder title "New Chat", then starts the response for the
 * current chat.
 */
suspend fun updateChatTitle(
    viewModel: ChatViewModel,
    chatId: Long,
    rawDraft: String,
) {
    viewModel.chatRepository.addMessage(chatId, rawDraft.trim(), true)
    val chat = viewModel.chatRepository.chatDao.getChatById(chatId)
    if (chat?.title == "New Chat") {
        // Uses the untrimmed draft. A 40-character draft becomes its first 30 characters plus
        // "...", 33 in all.
        val title = rawDraft.substring(0, minOf(30, rawDraft.length)) +
            if (rawDraft.length > 30) "..." else ""
        viewModel.chatRepository.chatDao.updateChat(chat.copy(title = title))
        viewModel._uiState.update { it.copy(currentChat = chat.copy(title = title)) }
    }
    val draft = rawDraft.trim()
    // Reads currentChatId, not chatId. If it is cleared meanwhile, the message is stored but gets
    // no response.
    val id = viewModel.currentChatId ?: return
    viewModel.viewModelScope.launch {
        generateResponse(viewModel, id, draft)
    }
}
