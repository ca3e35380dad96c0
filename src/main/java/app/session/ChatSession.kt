package app.session

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Voice input for the chat screen over the platform speech recognizer. [recognizer] is null where
 * no recognition service is installed; the screen destroys it when it leaves (ComposeDisposer 0).
 */
class ChatSession(context: Context) {
    @JvmField
    var recognizer: SpeechRecognizer? =
        if (SpeechRecognizer.isRecognitionAvailable(context)) SpeechRecognizer.createSpeechRecognizer(context) else null

    /** Whether the recognizer is listening. */
    @JvmField
    val listeningFlow = MutableStateFlow(false)

    /** Recognised text waiting to be put into the draft. */
    @JvmField
    val pendingText = MutableStateFlow<String?>(null)

    /** A recognizer error waiting to be shown in the snackbar. */
    @JvmField
    val pendingMessage = MutableStateFlow<String?>(null)

    init {
        recognizer?.setRecognitionListener(Listener())
    }

    fun startListening() {
        val recognizer = recognizer ?: return
        recognizer.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM),
        )
        listeningFlow.value = true
    }

    private inner class Listener : RecognitionListener {
        override fun onResults(results: Bundle?) {
            listeningFlow.value = false
            results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.let { pendingText.value = it }
        }

        override fun onError(error: Int) {
            listeningFlow.value = false
            pendingMessage.value = when (error) {
                SpeechRecognizer.ERROR_NO_MATCH, SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "No speech recognised"
                SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "Microphone permission is needed"
                SpeechRecognizer.ERROR_NETWORK, SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "Voice input needs a network connection"
                else -> "Voice input failed (error $error)"
            }
        }

        override fun onReadyForSpeech(params: Bundle?) {}
        override fun onBeginningOfSpeech() {}
        override fun onRmsChanged(rmsdB: Float) {}
        override fun onBufferReceived(buffer: ByteArray?) {}
        override fun onEndOfSpeech() {}
        override fun onPartialResults(partialResults: Bundle?) {}
        override fun onEvent(eventType: Int, params: Bundle?) {}
    }
}
