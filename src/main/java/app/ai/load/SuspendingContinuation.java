/*
 * Continuation state for AiEngine.loadResult. On resume, invokeSuspend stores the value, flags the
 * label and calls loadResult again with this object, boxing the outcome unless the call suspends
 * again.
 */
package app.ai.load;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public final AiEngine owner;

    public Object result;

    public int label;

    public SuspendingContinuation(AiEngine aiEngine, ContinuationImpl continuation) {
        super(continuation);
        this.owner = aiEngine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sign bit marks that the call is resuming through this continuation.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.loadResult(null, null, this);
        // COROUTINE_SUSPENDED is passed through unchanged, so the caller suspends too and is not
        // handed a boxed marker.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : TranscriptKt.boxResult(outcome);
    }
}
