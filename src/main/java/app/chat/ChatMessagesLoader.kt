package app.chat

import kotlinx.coroutines.flow.update

/**
 * Puts the chat with [chatId] into `uiState` as the current chat, then
 * keeps the state's messages in sync with `getMessagesForChat(chatId)`.
 */
suspend fun loadChatMessages(viewModel: ChatViewModel, chatId: Long) {
    val chat = viewModel.chatRepository.chatDao.getChatById(chatId)
    viewModel._uiState.update { it.copy(currentChat = chat) }
    // Suspends for as long as the message flow stays open. currentChat is set first, and it may be
    // null.
    viewModel.chatRepository.messageDao.getMessagesForChat(chatId).collect(
        ChatSummaryCollector(viewModel, 0),
    )
}
