/*
 * Renders the inside of the listening banner: a row holding a pulsing microphone icon, a
 * "Listening..." label and a stop button. It takes the composer and change flags as its two
 * arguments, skips all work when the flags allow and the composer is skipping, and otherwise emits
 * the row between optional trace events. The stop button's handler is remembered against the
 * session, so clicks reach that session's callback.
 */
package app.chat

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.session.ChatSession
import app.theme.AppColors

class ListeningIndicator(val viewModel: ChatSession) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // Masking with 3 keeps the low two bits; a value of 2 while the composer is skipping keeps
        // the previous output and runs nothing below.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1588658170,
                    changed,
                    -1,
                    "com.quarorio.xirea.ui.chat.ChatScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:212)"
                )
            }
            body {
            Row(
                modifier = Modifier
                    .padding(horizontal = (20).dp, vertical = (10).dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The transition is remembered in this composition, so the pulse keeps running
                // across recompositions instead of restarting.
                val infiniteTransition = rememberInfiniteTransition(label = "mic_pulse")
                // The value runs from 0.8 to 1.2 in 600 ms and back again, forever, so one full
                // pulse takes 1200 ms.
                val scale by infiniteTransition.animateFloat(
                    initialValue = 0.8f,
                    targetValue = 1.2f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(600),
                        repeatMode = RepeatMode.Reverse
                    ),
                    label = "mic_scale"
                )
                // Size is 20 dp times the current scale, so the icon swings between 16 dp and 24
                // dp.
                Icon(
                    imageVector = Icons.Default.Mic,
                    contentDescription = null,
                    modifier = Modifier.size((20).dp * scale),
                    tint = AppColors.Accent
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = "Listening...",
                    color = AppColors.Accent,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.width(12.dp))
                // ActionCallback(viewModel, 0) is built once per session because remember is keyed
                // on viewModel; each click calls it.
                TextButton(
                    onClick = remember(viewModel) { ActionCallback(viewModel, 0) }.let { stop -> { stop() } },
                    content = { StopLabel() }
                )
            }
            }(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }
}
