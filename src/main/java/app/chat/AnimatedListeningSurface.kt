/*
 * Draws the listening banner for a chat session: a full-width surface tinted with the accent
 * colour at 10% opacity, holding a ListeningIndicator built from the same session. The composer
 * and change flags arrive as the second and third arguments, and the work sits between trace start
 * and end events when tracing is on.
 */
package app.chat

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.session.ChatSession
import app.theme.AppColors

class AnimatedListeningSurface(val viewModel: ChatSession) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if (isTraceInProgress()) {
            traceEventStart(
                -489118549,
                changed,
                -1,
                "com.quarorio.xirea.ui.chat.ChatScreen.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:208)"
            )
        }
        // Unlike the indicator it hosts, this block never checks the flags for skipping, so the
        // surface is emitted on every call and the flags are passed on unchanged.
        body {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.Accent.copy(alpha = 0.1f),
            content = rememberComposableLambda(-1588658170, true, ListeningIndicator(viewModel)) as @Composable () -> Unit
        )
        }(composer, changed)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return Unit
    }
}
