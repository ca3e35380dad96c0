/*
 * Supplies the icon drawn inside the copy button: a content-copy glyph at 18dp, tinted the same
 * 60% white as the code block's language label, with a description for accessibility.
 */
package markdown

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val CopyIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ContentCopy,
        contentDescription = "Copy code",
        modifier = Modifier.size(18.dp),
        tint = Color.White.copy(alpha = 0.6f)
    )
}
