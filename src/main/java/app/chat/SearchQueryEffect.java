package app.chat;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.session.ChatSession;

/**
 * Copies text queued on the session into the input draft each time the effect runs.
 */
public final class SearchQueryEffect extends Z0.i implements g1.e_2 {
    public final State query;
    public final ChatSession viewModel;
    public final MutableState draft;

    public SearchQueryEffect(State state, ChatSession chatSession, MutableState mutableState, X0.d_2 continuation) {
        super(2, continuation);
        this.query = state;
        this.viewModel = chatSession;
        this.draft = mutableState;
    }

    @Override
    public final X0.d_2 create(Object value, X0.d_2 continuation) {
        return new SearchQueryEffect(this.query, this.viewModel, this.draft, continuation);
    }

    @Override // g1.e_2
    public final Object invoke(Object scope, Object continuation) {
        // Runs a fresh copy to completion right away. invokeSuspend has no suspension point, so it
        // always returns immediately.
        SearchQueryEffect effect = (SearchQueryEffect) create((q1.x_2) scope, (X0.d_2) continuation);
        T0.p_2 unit = T0.p_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Y0.a_2 coroutineSingletons = Y0.a_2.COROUTINE_SUSPENDED;
        i1.a_2.q0(result);
        String str = (String) this.query.getValue();
        // Moves the pending text into the input field, then clears it
        if (str != null) {
            this.draft.setValue(str);
            this.viewModel.pendingText.j(null);
        }
        return T0.p_2.a;
    }
}
