package app.ai.load

import app.chat.ChatViewModel
import kotlinx.coroutines.flow.update

/** Shows the reply streamed so far in the chat screen's state. */
fun updateTranscript(transcript: StringBuilder, engine: AiEngine, session: ChatViewModel, isFinal: Boolean) {
    val text = transcript.toString()
    session._uiState.update { it.copy(streamingText = text) }
}

/** kotlin.Result's box (which Java cannot name) of a Result's unboxed [value]. */
fun boxResult(value: Any?): Any = Result.success(value)
