/*
 * Draws a given vector as an 18 dp icon centred in a Box, tinted with the theme's
 * onPrimaryContainer colour.
 */
package ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

class SettingsItemIcon(
    private val icon: ImageVector
) {

    @Composable
    fun Content() {

        // The Box has no size modifier, so it wraps the icon, and Alignment.Center only has an
        // effect when a parent forces the Box larger than 18 dp.
        Box(
            contentAlignment = Alignment.Center
        ) {

            // A null contentDescription makes the icon decorative to accessibility services.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onPrimaryContainer
            )
        }
    }
}
