/*
 * Composes the streaming reply bubble as a lazy-list item, reading streamingText from the
 * ChatUiState in uiState each time it runs.
 */
package app.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class LazyItemLambda(val uiState: State<*>) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // With changed = 0x10 the mask gives 16, and if the composer is also skipping, the bubble
        // is not recomposed; any other pattern composes it.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -228007422,
                    changed,
                    -1,
                    "com.quarorio.xirea.ui.chat.ChatScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:270)"
                )
            }
            // The state value must be a ChatUiState or the cast throws.
            body { StreamingBubble((uiState.value as ChatUiState).streamingText) }(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }
}
