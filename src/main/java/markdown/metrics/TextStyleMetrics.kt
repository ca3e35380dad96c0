package markdown.metrics

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** The TextView's sp size: 14 when the style leaves it unspecified. */
internal fun TextStyle.fontSizeOrDefault(): Float =
    if (fontSize != TextUnit.Unspecified) fontSize.value else 14f

/** Line height over font size, capped at 1 so line spacing is never widened. */
internal fun TextStyle.lineHeightRatio(): Float {
    val fs = fontSizeOrDefault()
    return if (lineHeight != TextUnit.Unspecified && fs > 0f) (lineHeight.value / fs).coerceAtMost(1f) else 1f
}
