package com.quarorio.xirea.ai

import app.ai.load.AiEngine
import kotlin.jvm.internal.Ref

/** Runs a generation for the given prompt and token limit, streaming tokens to the callback. */
class GenerateCoroutine(
    val model: AiEngine,
    val prompt: Ref.ObjectRef<String?>,
    val maxTokens: Int,
    val cb: TokenStreamCallback,
) {
    fun generate() {
        // Throws if the prompt reference is still null when generation starts.
        model.llamaCpp.generate(prompt.element as String, maxTokens, cb)
    }
}
