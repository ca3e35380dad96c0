/*
 * Appends each generated token to a pending buffer and the transcript, skipping blocked tokens. At
 * the first stop sequence it cuts both buffers and halts generation. The shared boolean then stays
 * set, so later tokens are ignored.
 */
package com.quarorio.xirea.ai

import app.ai.load.AiEngine
import app.ai.load.updateTranscript
import app.chat.ChatViewModel
import kotlin.jvm.internal.Ref

/** Callback that filters blocked tokens and watches for stop sequences. */
class TokenStreamCallback(
    val state: Ref.BooleanRef,
    val model: AiEngine,
    val pending: StringBuilder,
    val transcript: StringBuilder,
    val stop: List<String>,
    val session: ChatViewModel,
) : LlamaCpp.TokenCallback {
    override fun onToken(token: String) {
        if (state.element) return
        val filtered = if (model.blockedTokens.contains(token)) "" else token
        if (filtered.isEmpty()) return
        pending.append(filtered)
        transcript.append(filtered)
        val fullText = pending.toString()
        // Scans the whole pending text, so a stop sequence split across tokens, like "ab" then "c"
        // for "abc", still matches.
        for (seq in stop) {
            val idx = fullText.indexOf(seq)
            if (idx >= 0) {
                pending.delete(idx, pending.length)
                val full = transcript.toString()
                val fullIdx = full.indexOf(seq)
                if (fullIdx >= 0) transcript.delete(fullIdx, transcript.length)
                state.element = true
                model.llamaCpp.stopGeneration()
                return
            }
        }
        updateTranscript(transcript, model, session, false)
    }
}
