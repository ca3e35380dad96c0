/*
 * Copies a non-null string from the query state into the draft state and then sets the session's
 * pendingText to null; a null value leaves both untouched. create and invoke follow the same
 * copy-then-run pattern as the other effects and run invokeSuspend at once, since it never
 * suspends.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.session.ChatSession;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SearchQueryEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read once per run, and any non-null value, including an empty string, is copied.
     */
    public final State query;
    public final ChatSession viewModel;
    public final MutableState draft;

    public SearchQueryEffect(State state, ChatSession chatSession, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.query = state;
        this.viewModel = chatSession;
        this.draft = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SearchQueryEffect(this.query, this.viewModel, this.draft, continuation);
    }

    @Override // g1.e_2
    public final Object invoke(Object scope, Object continuation) {
        SearchQueryEffect effect = (SearchQueryEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The value is read into a local first, so later writes to either state do not change what
        // is copied.
        String str = (String) this.query.getValue();
        // Moves the pending text into the input field, then clears it
        if (str != null) {
            this.draft.setValue(str);
            this.viewModel.pendingText.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
