/*
 * Fills a button's row with a 16 dp delete icon tinted onSurfaceVariant, a 4 dp gap and the label
 * "Clear All" in labelMedium style.
 */
package app.chat2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The RowScope receiver matches the content lambda that Material 3 buttons take, so the three
 * children are laid out side by side.
 */
val ClearAllButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Outlined.Delete,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
    Spacer(Modifier.width(4.dp))
    Text(
        "Clear All",
        style = MaterialTheme.typography.labelMedium
    )
}
