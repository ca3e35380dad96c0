/*
 * Renders one Material icon at a fixed 14 dp, tinted from the theme's colors so it follows the
 * active color scheme.
 */
package app.chat

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Small faded icon of the copy-response button.
 */
@Composable
fun CopyIconComposable() {
    // The string is the content description that accessibility services read aloud; alpha 0.5f
    // halves onSurfaceVariant's opacity.
    Icon(
        Icons.Default.ContentCopy,
        "Copy response",
        Modifier.size(14.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
    )
}
