/*
 * Draws the inside of a finished message bubble. The caller's isOwn flag picks the layout. Own
 * messages appear as plain text in onPrimary, while other messages are rendered as markdown with a
 * small copy button beneath them. context is used only by that button's copy action.
 */
package app.chat

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quarorio.xirea.data.model.Message
import markdown.MarkdownText

class MessageBubbleContent(
    val isOwn: Boolean,
    val message: Message,
    val context: Context,
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            // The user's text is shown verbatim with no markdown parsing, so characters such as
            // asterisks stay literal.
            if (isOwn) {
                Text(
                    text = message.content,
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else {
                // The arguments are positional: content, modifier, text color and text style.
                // onSurfaceVariant is the same color used for streaming text.
                MarkdownText(
                    message.content,
                    Modifier,
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    MaterialTheme.typography.bodyMedium,
                )
                // Copy button aligned to the end of the bubble
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    IconButton(
                        onClick = remember(context, message) {
                            { copyMessage(context, message) }
                        },
                        modifier = Modifier.size(28.dp),
                    ) {
                        // The null contentDescription leaves the icon without a spoken label for
                        // screen readers.
                        Icon(
                            Icons.Default.ContentCopy,
                            null,
                            tint = Color.Gray,
                            modifier = Modifier.size(16.dp),
                        )
                    }
                }
            }
        }
    }
}
