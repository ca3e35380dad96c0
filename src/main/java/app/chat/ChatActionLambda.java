/*
 * Runs one of four click actions picked by i. Cases 0 and 1 copy a message's content or a code
 * string to the clipboard with a confirmation text, case 2 clears a boolean state before invoking
 * a callback, and any other value stops the engine's generation and cancels a job.
 */
package app.chat;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.quarorio.xirea.data.model.Message;

import app.ai.load.AiEngine;
import markdown.MarkdownTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

public final class ChatActionLambda implements Function0 {
    // Selects which of the merged actions runs
    public final int i;
    /**
     * Its type depends on i: a Context for 0 and 1, a Function0 for 2, and an AiEngine for any
     * other value; a mismatch throws ClassCastException in invoke.
     */
    public final Object target;
    /**
     * A Message for 0, a String for 1, a MutableState holding a Boolean for 2, and a Job
     * otherwise.
     */
    public final Object value;

    public ChatActionLambda(int i, Object target, Object value) {
        this.i = i;
        this.target = target;
        this.value = value;
    }

    @Override // g1.a_2
    public final Object invoke() {
        switch (this.i) {
            case 0:
                String content = ((Message) this.value).getContent();
                MarkdownTextKt.copyToClipboard((Context) this.target, content, "Response copied!");
                return Unit.INSTANCE;
            case 1:
                MarkdownTextKt.copyToClipboard((Context) this.target, (String) this.value, "Code copied!");
                return Unit.INSTANCE;
            // The state is set to false before the callback runs, so the callback already finds it
            // cleared.
            case 2:
                ((MutableState) this.value).setValue(Boolean.FALSE);
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            // Any i outside 0 to 2 ends up here; stopGeneration is called on the engine before the
            // Job is cancelled.
            default:
                AiEngine aiEngine = (AiEngine) this.target;
                aiEngine.llamaCpp.stopGeneration();
                ((Job) this.value).cancel(null);
                return Unit.INSTANCE;
        }
    }
}
