package markdown.metrics

import androidx.compose.ui.text.TextStyle

/** The text size and line-spacing rules of MarkdownText, as extensions for the TextView callbacks. */
internal fun TextStyle.fontSizeOrDefault(): Float = markdown.fontSizeOrDefault(this)

internal fun TextStyle.lineHeightRatio(): Float = markdown.lineHeightRatio(this)
