/*
 * Shows a vector icon at 16 dp, tinted with the theme's primary color and centered in a box, with
 * a null content description so accessibility services skip it.
 */
package app.about

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun FeatureItemIcon(icon: ImageVector) {
    // The box has no modifier, so it wraps the icon; the centering only shows when the parent
    // imposes a larger minimum size.
    Box(
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
