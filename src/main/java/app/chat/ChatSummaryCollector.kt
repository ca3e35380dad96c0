package app.chat

import app.chat2.ChatViewModel as ChatListViewModel
import app.chat2.ChatWithPreview
import app.state.ActiveState
import app.state.StateController
import com.quarorio.xirea.data.model.Chat
import com.quarorio.xirea.data.model.Message
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Flow collector shared by several collection sites; [kind] selects the behavior:
 * 0 puts the collected messages into the chat screen state, 1 attaches each
 * chat's last message for the chat list, 2 forwards values into a producer
 * scope, any other kind moves a [StateController] to its active state.
 */
class ChatSummaryCollector(
    val source: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * The casts must match kind; a mismatched source or value throws ClassCastException on the
     * first emit. List element types go unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val ui = source as ChatViewModel
                val messages = value as List<Message>
                ui._uiState.update { it.copy(messages = messages) }
            }
            1 -> mapChatsWithLastMessage(value as List<Chat>)
            2 -> (source as ProducerScope<Any?>).send(value)
            else -> {
                val controller = source as StateController
                // Activates only from a non-active state, so repeated emissions do not call
                // setActive(true) again.
                if (controller.state.current() !is ActiveState) {
                    controller.setActive(true)
                }
            }
        }
    }

    /** Fetches the last message for each chat and publishes the list (kind=1). */
    suspend fun mapChatsWithLastMessage(chats: List<Chat>) {
        val listViewModel = source as ChatListViewModel
        // Runs one sequential DAO query per chat. An empty list publishes no chats and still
        // clears loading.
        val result = chats.map { chat ->
            val lastMessage = listViewModel.chatRepository.messageDao.getLastMessageForChat(chat.id)
            ChatWithPreview(chat, lastMessage)
        }
        // Loading clears only after every last message has been fetched.
        listViewModel.uiState.update { it.copy(chats = result, isLoading = false) }
    }
}
