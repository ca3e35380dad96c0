/*
 * Toggles speech capture from a mic button: without audio permission it asks for it, otherwise it
 * stops an active session or starts a new one.
 */
package app.chat;

import android.speech.SpeechRecognizer;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.State;

import app.session.ChatSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MicToggleCallback implements Function0 {
    /**
     * Captured when the callback is built, so a grant made later is only seen once a new instance
     * is created.
     */
    public final boolean permissionGranted;
    public final ChatSession recognizerHolder;
    public final ActivityResultLauncher permissionLauncher;
    public final State listening;

    public MicToggleCallback(boolean permissionGranted, ChatSession recognizerHolder, ActivityResultLauncher permissionLauncher, State listening) {
        this.permissionGranted = permissionGranted;
        this.recognizerHolder = recognizerHolder;
        this.permissionLauncher = permissionLauncher;
        this.listening = listening;
    }

    @Override
    public final Object invoke() {
        if (this.permissionGranted) {
            if (((Boolean)this.listening.getValue()).booleanValue()) {
                SpeechRecognizer recognizer = this.recognizerHolder.recognizer;
                // A null recognizer is skipped, but the listening flow is still set false,
                // matching the stop path in ActionCallback kind 0.
                if (recognizer != null) recognizer.stopListening();
                Boolean notListening = Boolean.FALSE;
                recognizerHolder.listeningFlow.setValue(notListening);
            } else {
                this.recognizerHolder.startListening();
            }
        } else {
            this.permissionLauncher.launch("android.permission.RECORD_AUDIO");
        }
        return Unit.INSTANCE;
    }
}
