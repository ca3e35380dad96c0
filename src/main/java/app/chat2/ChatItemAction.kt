/*
 * Runs a click or long-press action for one chat row: mode 0 passes the chat id to the callback,
 * and any other mode opens the delete dialog for the chat.
 */
package app.chat2

import kotlinx.coroutines.flow.update

class ChatItemAction(val target: Any, val item: ChatWithPreview, val mode: Int) :
    () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> (target as (Long?) -> Unit).invoke(item.chat.id)
            else -> {
                val chat = item.chat
                val viewModel = target as ChatViewModel
                // update retries until the new state is set atomically.
                viewModel.uiState.update {
                    it.copy(
                        chatToDelete = chat,
                        showDeleteDialog = true,
                    )
                }
            }
        }
    }
}
