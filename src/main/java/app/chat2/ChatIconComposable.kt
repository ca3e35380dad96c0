/*
 * Draws a 20 dp outlined chat icon centered in a Box, tinted with the theme's onPrimaryContainer
 * color and with no content description.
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

val ChatIcon: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
        // AutoMirrored flips the glyph in right-to-left layouts, and the null description leaves
        // it unannounced by accessibility services.
        Icon(
            Icons.AutoMirrored.Outlined.Chat,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }
}
