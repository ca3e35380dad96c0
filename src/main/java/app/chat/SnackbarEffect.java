/*
 * Shows a non-null string from the draft state in the snackbar host by launching a separate
 * coroutine on the captured scope. It then sets the session's pendingMessage to null right away,
 * and a null value does nothing. create rebuilds the effect with the same captured state, scope,
 * session and host for each run.
 */
package app.chat;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.State;

import app.session.ChatSession;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SnackbarEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the text to show, where null means there is nothing to show.
     */
    public final State draft;
    public final CoroutineScope scope;
    public final ChatSession viewModel;
    public final SnackbarHostState snackbarHostState;

    public SnackbarEffect(State state, CoroutineScope coroutineScope, ChatSession chatSession, SnackbarHostState snackbarHostState, Continuation continuation) {
        super(2, continuation);
        this.draft = state;
        this.scope = coroutineScope;
        this.viewModel = chatSession;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SnackbarEffect(this.draft, this.scope, this.viewModel, this.snackbarHostState, continuation);
    }

    @Override // g1.e_2
    public final Object invoke(Object scope, Object continuation) {
        SnackbarEffect effect = (SnackbarEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        // invokeSuspend never suspends here, so the whole body finishes inside this call.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String str = (String) this.draft.getValue();
        // Shows the pending message in a snackbar, then clears it
        if (str != null) {
            // launch returns at once, so pendingMessage is cleared before the snackbar finishes
            // showing. The text travels inside the ShowSnackbarContinuation rather than in the
            // state.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowSnackbarContinuation(this.snackbarHostState, str));
            this.viewModel.pendingMessage.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
