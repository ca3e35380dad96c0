/*
 * Produces Material 3 text-button colours for Java callers under a fixed JVM name, starting from
 * the library's textButtonColors() and copying in the four given colours.
 */
package bridge

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The colours reach copy by position, so the parameters must stay in the same order as
 * ButtonColors.copy takes them.
 */
object ButtonDefaults {
    /** Unspecified colours keep the library's defaults. */
    @Composable
    @JvmName("textButtonColors_ro_MJ88")
    fun textButtonColors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified,
    ): ButtonColors = androidx.compose.material3.ButtonDefaults.textButtonColors()
        .copy(containerColor, contentColor, disabledContainerColor, disabledContentColor)
}
