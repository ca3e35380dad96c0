package app.chat2

import com.quarorio.xirea.data.model.Chat

class NewChatCoroutine(
    private val viewModel: ChatViewModel,
    private val onCreated: (Long) -> Unit
) {
    /**
     * onCreated runs only after insertChat returns, with its id.
     */
    suspend fun createChat() {
        val chat = Chat(title = "New Chat")
        val chatId = viewModel.chatRepository.chatDao.insertChat(chat)
        onCreated(chatId)
    }
}
