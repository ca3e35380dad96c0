/*
 * Provides a static composable lambda that draws the same 20 dp right chevron as ChevronRightIcon,
 * tinted onSurfaceVariant at 0.5 alpha, passing the vector by parameter name.
 */
package ui.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ChevronRightIconSecond {
    companion object {
        /**
         * The lambda is built once when the companion loads, so every caller shares one instance,
         * and the null description leaves the icon decorative.
         */
        @JvmField val instance: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
            )
        }
    }
}
