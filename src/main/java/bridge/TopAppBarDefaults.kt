/*
 * Builds top app bar colours for Java callers: the library's default TopAppBarColors, copied with
 * the five given colours.
 */
package bridge

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The library function is experimental API, which is why the opt-in is needed. copy takes the
 * colours by position, so the parameters must keep the order container, scrolled container,
 * navigation icon, title, action icon.
 */
object TopAppBarDefaults {
    /** Unspecified colours keep the library's defaults. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmName("topAppBarColors_zjMxDiM")
    fun topAppBarColors(
        containerColor: Color = Color.Unspecified,
        scrolledContainerColor: Color = Color.Unspecified,
        navigationIconContentColor: Color = Color.Unspecified,
        titleContentColor: Color = Color.Unspecified,
        actionIconContentColor: Color = Color.Unspecified,
    ): TopAppBarColors = androidx.compose.material3.TopAppBarDefaults.topAppBarColors()
        .copy(containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor, actionIconContentColor)
}
