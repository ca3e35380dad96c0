/*
 * Inserts a chat titled "New Chat" and hands its new id to onCreated, wrapped as an object shaped
 * like a suspending CoroutineScope block.
 */
package app.chat2

import com.quarorio.xirea.data.model.Chat
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class NewChatCoroutine(
    private val viewModel: ChatViewModel,
    private val onCreated: (Long) -> Unit
) : (CoroutineScope, Continuation<*>) -> Any? {
    /** ChatSendCallback launches it as the coroutine's block; the completion it passes is unused. */
    constructor(viewModel: ChatViewModel, onCreated: (Long) -> Unit, completion: Continuation<*>?) : this(viewModel, onCreated)

    /**
     * If insertChat throws, onCreated is never called.
     */
    suspend fun createChat() {
        val chat = Chat(title = "New Chat")
        val chatId = viewModel.chatRepository.chatDao.insertChat(chat)
        onCreated(chatId)
    }

    /**
     * Starts createChat on the given completion without interception, returning the suspension
     * marker if the insert suspends.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? =
        suspend { createChat() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
