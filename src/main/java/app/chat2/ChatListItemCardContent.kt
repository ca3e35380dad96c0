/*
 * Builds one chat-list row: a fixed icon tile, a weighted column with the title, an optional
 * one-line preview of the last message and an age label, then a button that toggles a menu flag.
 * Nothing is drawn until a caller invokes the returned ColumnScope lambda, and the flag it flips
 * belongs to that caller.
 */
package app.chat2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.util.DateFormats
import java.util.Date

fun ChatListItemCardContent(
    chat: ChatWithPreview,
    menuExpanded: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(14.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Surface(
            modifier = Modifier.size(44.dp),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.primaryContainer,
            content = {
                Box(contentAlignment = Alignment.Center) {
                    Icon(Icons.Default.Email, contentDescription = null)
                }
            },
        )

        Spacer(Modifier.width(14.dp))

        // weight(1f) gives the text column all the width left after the 44dp tile, the 14dp spacer
        // and the 36dp button, so long text is ellipsized instead of pushing the button off the
        // row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = chat.chat.title,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // Copying lastMessage into a local allows the smart cast. When it is null, both the
            // preview text and its 2dp spacer are skipped, so the age label sits directly under
            // the title.
            val preview = chat.lastMessage
            if (preview != null) {
                Spacer(Modifier.height(2.dp))
                Text(
                    text = preview.content,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            Spacer(Modifier.height(3.dp))
            Text(
                // Relative time for the last week, a formatted date before that
                text = run {
                    // The age is read from the clock only when this lambda composes, so the label
                    // does not advance on its own. An updatedAt later than now gives a negative
                    // duration, which shows "Just now".
                    val durationMillis = System.currentTimeMillis() - chat.chat.updatedAt
                    // Integer division truncates: 90 minutes is 5,400,000 ms, which is past the
                    // hour bound, and 5,400,000 / 3,600,000 = 1 gives "1 hours ago". Seven days
                    // (604,800,000 ms) or more uses the formatted date.
                    if (durationMillis < 60_000) "Just now"
                    else if (durationMillis < 3600_000) "${durationMillis / 60_000} min ago"
                    else if (durationMillis < 86400_000) "${durationMillis / 3600_000} hours ago"
                    else if (durationMillis < 604800_000) "${durationMillis / 86400_000} days ago"
                    else DateFormats.dateFormat.format(Date(chat.chat.updatedAt))
                },
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
            )
        }

        // Each tap inverts the caller-owned flag, so repeated taps alternate it between true and
        // false.
        IconButton(
            onClick = { menuExpanded.value = !menuExpanded.value },
            modifier = Modifier.size(36.dp),
            content = { Icon(Icons.Default.MoreVert, contentDescription = null) },
        )
    }
}
