package app.chat

import app.session.ChatSession

/**
 * Callback bound to a [ChatSession].
 *
 * Two call shapes: kind=0 starts listening when invoked with `true` (RECORD_AUDIO granted);
 * any other kind is a DisposableEffect block returning the session's
 * dispose handle.
 */
class DisposableEffectCallback(
    private val onDispose: ChatSession,
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                // A non-Boolean argument throws ClassCastException. A false argument leaves the
                // session running.
                if (p1 as Boolean) onDispose.startListening()
                Unit
            }
            else -> ComposeDisposer(onDispose, 0)
        }
    }
}
