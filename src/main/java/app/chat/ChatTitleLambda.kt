/*
 * Renders a chat screen title from a shared State<ChatUiState> as a top-aligned column: a bold
 * single-line title, then an optional smaller model-name line.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

class ChatTitleLambda(
    val chatState: State<ChatUiState>
) {
    @Composable
    operator fun invoke(): Unit {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val chat = chatState.value.currentChat
            val text = if (chat != null) chat.title else null
            // Falls back to the fixed label when there is no current chat or its title is null, so
            // the title row is never empty.
            val title = text ?: "New Chat"
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            val status = chatState.value.modelName
            // The model-name line is left out entirely while modelName is null, leaving only the
            // title row.
            if (status != null) {
                Text(
                    text = status,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
