package app.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Stores the user's message, auto-renames the chat if it still has the
 * placeholder title "New Chat", then starts the response for the
 * chat the message was stored in.
 */
suspend fun updateChatTitle(
    viewModel: ChatViewModel,
    chatId: Long,
    rawDraft: String,
) {
    val draft = rawDraft.trim()
    viewModel.chatRepository.addMessage(chatId, draft, true)
    val chat = viewModel.chatRepository.chatDao.getChatById(chatId)
    if (chat?.title == "New Chat") {
        // Uses the trimmed draft. A 40-character draft becomes its first 30 characters plus
        // "...", 33 in all.
        val title = draft.substring(0, minOf(30, draft.length)) +
            if (draft.length > 30) "..." else ""
        viewModel.chatRepository.chatDao.updateChat(chat.copy(title = title))
        viewModel._uiState.update { it.copy(currentChat = chat.copy(title = title)) }
    }
    // The reply goes to the chat the message was stored in, even if another chat is open by now.
    viewModel.viewModelScope.launch {
        generateResponse(viewModel, chatId)
    }
}
