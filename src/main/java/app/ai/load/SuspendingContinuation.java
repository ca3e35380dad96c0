package app.ai.load;

import T0.k_2;

import Z0.c_2;

public final class SuspendingContinuation extends c_2 {
    public final AiEngine owner;

    public Object result;

    public int label;

    public SuspendingContinuation(AiEngine aiEngine, c_2 continuation) {
        super(continuation);
        this.owner = aiEngine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sign bit marks that the call is resuming through this continuation.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.loadResult(null, null, this);
        // A suspension marker passes through unchanged; any other outcome is wrapped in k_2 before
        // it is returned.
        return outcome == Y0.a_2.COROUTINE_SUSPENDED ? outcome : new k_2(outcome);
    }
}
