/*
 * Builds the TextView that markdown text is shown in. It sets the same color, size and line
 * spacing that MarkdownViewUpdater reapplies on each update.
 */
package markdown

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import markdown.metrics.fontSizeOrDefault
import markdown.metrics.lineHeightRatio

internal class TextViewFactory(
    private val color: Color,
    private val textStyle: TextStyle
) : (Context) -> TextView {

    override fun invoke(ctx: Context): TextView {
        return TextView(ctx).apply {
            // LinkMovementMethod lets clickable spans respond to taps, and the transparent
            // highlight hides the tint otherwise drawn over a pressed link.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.Transparent.toArgb()
            setTextColor(color.toArgb())
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.fontSizeOrDefault())
            setLineSpacing(0f, textStyle.lineHeightRatio())
        }
    }
}
