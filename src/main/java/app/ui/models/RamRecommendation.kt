/*
 * Describes one RAM-fit label with its description, color and recommended flag.
 */
package app.ui.models

import androidx.compose.ui.graphics.Color

data class RamRecommendation(
    val label: String,
    val description: String,
    val color: Color,
    val isRecommended: Boolean
)
