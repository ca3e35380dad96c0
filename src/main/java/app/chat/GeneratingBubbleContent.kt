/*
 * Draws the partial reply while a response is being generated: the streamed text followed by a
 * typing indicator, in one bottom-aligned row inside a padded column. It holds no state. The
 * caller builds it with the current text on each recomposition and invokes it at once.
 */
package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class GeneratingBubbleContent(
    val text: String,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            // The text takes the remaining width, so TypingIndicator stays at the end, aligned
            // to the bottom of wrapped text.
            Row(verticalAlignment = Alignment.Bottom) {
                // onSurfaceVariant and bodyMedium match the text of finished model messages in
                // MessageBubbleContent.
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.weight(1f),
                )
                TypingIndicator()
            }
        }
    }
}
