package app.chat

import com.quarorio.xirea.data.model.Chat
import com.quarorio.xirea.data.model.Message

/** The chat screen's state; the Java composables read its fields directly. */
data class ChatUiState(
    @JvmField val messages: List<Message> = emptyList(),
    @JvmField val currentChat: Chat? = null,
    @JvmField val isGenerating: Boolean = false,
    /** The reply streamed so far while [isGenerating]. */
    @JvmField val streamingText: String = "",
    @JvmField val isModelLoaded: Boolean = false,
    @JvmField val modelName: String? = null,
    /** The last failed generation's message, shown in an error bubble. */
    @JvmField val error: String? = null,
)
