/*
 * Runs one of several click actions chosen by kind, each casting the shared target to its own
 * type: stopping speech capture on a chat session, opening a content picker, producing a download
 * service value, or opening a web page. Each kind must be paired with a target of the matching
 * type, or the cast fails.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.speech.SpeechRecognizer;

import androidx.activity.result.ActivityResultLauncher;

import app.session.ChatSession;

import com.quarorio.xirea.service.DownloadService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionCallback implements Function0 {

    public final int kind;
    public final Object target;

    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0:
                ChatSession session = (ChatSession) this.target;
                SpeechRecognizer recognizer = session.recognizer;
                // The listening flow below is set false even when no recognizer exists, so it
                // always ends false after this kind runs.
                if (recognizer != null) {
                    recognizer.stopListening();
                }
                Boolean notListening = Boolean.FALSE;
                MutableStateFlow flow = session.listeningFlow;
                flow.setValue(notListening);
                return unit;
            case 1:
                ((ActivityResultLauncher) this.target).launch("*/*");
                return unit;
            // Unlike the other kinds, this one returns whatever createLazyValue returns instead of
            // Unit.
            case 2:
                return DownloadService.createLazyValue((DownloadService) this.target);
            // Any kind other than 0, 1 or 2 lands here and needs a Context target.
            default:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://repo.example/xirea"));
                ((Context) this.target).startActivity(intent);
                return unit;
        }
    }
}
