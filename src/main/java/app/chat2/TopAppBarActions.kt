/*
 * Builds the trailing action area of a top bar as a RowScope lambda: an Add button for the first
 * callback, then a Settings button for the second.
 */
package app.chat2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Both buttons are 40dp with no content description; the Add button is emitted first, so it
 * appears left of Settings in the row.
 */
fun TopAppBarActions(
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit
): @Composable RowScope.() -> Unit = {
    IconButton(
        onClick = onLeftClick,
        modifier = Modifier.size(40.dp),
        content = { Icon(Icons.Default.Add, contentDescription = null) },
    )
    IconButton(
        onClick = onRightClick,
        modifier = Modifier.size(40.dp),
        content = { Icon(Icons.Default.Settings, contentDescription = null) },
    )
}
