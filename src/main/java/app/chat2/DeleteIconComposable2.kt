/*
 * Draws an 18 dp outlined delete icon, tinted onSurfaceVariant at half opacity and described as
 * "Delete chat" for accessibility services.
 */
package app.chat2

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * copy(alpha = 0.5f) keeps the theme color's hue and only halves its opacity.
 */
val DeleteIcon: @Composable () -> Unit = {
    Icon(
        Icons.Outlined.Delete,
        contentDescription = "Delete chat",
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
    )
}
