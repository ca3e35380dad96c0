/*
 * Draws a 40 dp outlined chat icon centered in a Box, tinted with the theme's primary color and
 * with no content description.
 */
package app.chat2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Chat
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val LargeChatIcon: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
        // Uses the same glyph as ChatIcon at twice its size, and AutoMirrored flips it in
        // right-to-left layouts.
        Icon(
            Icons.AutoMirrored.Outlined.Chat,
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
