package app.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.StopButtonColor

/**
 * Label of the stop text button.
 */
@Composable
fun RowScope.StopLabel() {
    // StopButtonColor overrides the button's content color, unlike the Select Model label.
    Text("Stop", color = StopButtonColor, style = MaterialTheme.typography.labelLarge)
}

/**
 * Label of the model-select text button.
 */
@Composable
fun RowScope.Label() {
    // No color is set, so the text inherits the button's content color.
    Text("Select Model", style = MaterialTheme.typography.labelLarge)
}

/**
 * Lazy list item holding the empty-chat placeholder.
 */
@Composable
fun LazyItemScope.Item() = EmptyChatState()

/**
 * Lazy list item holding the typing indicator.
 */
@Composable
fun LazyItemScope.TypingIndicatorItem() = TypingIndicator()
