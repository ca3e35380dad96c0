package com.quarorio.xirea.ai

/** JNI wrapper of the native llama.cpp library; one model is loaded at a time. */
class LlamaCpp {
    interface TokenCallback {
        fun onToken(token: String)
    }

    /** Loads a GGUF model file; false when the file is missing or not a GGUF model. */
    external fun loadModel(path: String): Boolean

    external fun isModelLoaded(): Boolean

    /** Streams the reply to [callback] token by token and returns the whole reply. */
    external fun generate(prompt: String, maxTokens: Int, callback: TokenCallback): String

    external fun stopGeneration()

    external fun unloadModel()

    companion object {
        init {
            System.loadLibrary("llama")
        }
    }
}
