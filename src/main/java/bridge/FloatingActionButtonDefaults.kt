/*
 * Forwards floating action button elevations to material3's FloatingActionButtonDefaults.elevation
 * under a fixed JVM name so Java can call it.
 */
package bridge

import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object FloatingActionButtonDefaults {
    /**
     * The defaults here are this function's own, 6 dp at rest, pressed and focused and 8 dp
     * hovered, and they reach the library by position in that order.
     */
    @Composable
    @JvmName("elevation_xZ9_QkE")
    fun elevation(
        defaultElevation: Dp = 6.dp,
        pressedElevation: Dp = 6.dp,
        focusedElevation: Dp = 6.dp,
        hoveredElevation: Dp = 8.dp,
    ): FloatingActionButtonElevation = androidx.compose.material3.FloatingActionButtonDefaults.elevation(
        defaultElevation, pressedElevation, focusedElevation, hoveredElevation,
    )
}
