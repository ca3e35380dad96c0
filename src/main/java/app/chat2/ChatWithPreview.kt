package app.chat2

import com.quarorio.xirea.data.model.Chat
import com.quarorio.xirea.data.model.Message

/**
 * Data class to hold a chat with its last message preview
 */
data class ChatWithPreview(
    val chat: Chat,
    val lastMessage: Message?
)
