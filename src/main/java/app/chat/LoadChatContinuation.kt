/*
 * Chooses how a chat screen starts: a positive chatId becomes currentChatId and its messages are
 * loaded, while null, zero or a negative id launches a new-chat loader sharing a LongRef that
 * starts at -1. Both paths then refresh the model status.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class LoadChatContinuation(
    val chatId: Long?,
    val viewModel: ChatViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val actualChatId: Long
        if (chatId != null && chatId > 0L) {
            val it = chatId
            viewModel.currentChatId = it
            actualChatId = chatId
            viewModel.viewModelScope.launch(
                block = ChatMessagesLoader(
                    viewModel = viewModel,
                    chatId = actualChatId
                )
            )
        } else {
            // No usable chat id was given
            val newChatIdRef = Ref.LongRef()
            newChatIdRef.element = -1L
            viewModel.viewModelScope.launch(
                block = NewChatLoader(newChatIdRef, viewModel)
            )
            actualChatId = newChatIdRef.element
        }
        // launch returns at once, so this runs without waiting for either loader to finish.
        viewModel.refreshModelStatus()
    }
}
