package app.chat2

import com.quarorio.xirea.data.model.Chat

/** The home screen's state (ScreenLambda reads it as HomeUiState). */
data class ChatUiState(
    val chats: List<ChatWithPreview> = emptyList(),
    val isLoading: Boolean = true,
    val showDeleteDialog: Boolean = false,
    val chatToDelete: Chat? = null,
    val isModelLoaded: Boolean = false,
    val currentModelName: String? = null,
    val showClearAllDialog: Boolean = false,
)
