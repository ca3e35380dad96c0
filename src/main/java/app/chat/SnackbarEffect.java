package app.chat;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.State;

import app.session.ChatSession;

/**
 * Shows the session's pending message on the captured scope rather than on the effect's own scope.
 */
public final class SnackbarEffect extends Z0.i implements g1.e_2 {
    public final State draft;
    public final q1.x_2 scope;
    public final ChatSession viewModel;
    public final SnackbarHostState snackbarHostState;

    public SnackbarEffect(State state, q1.x_2 coroutineScope, ChatSession chatSession, SnackbarHostState snackbarHostState, X0.d_2 continuation) {
        super(2, continuation);
        this.draft = state;
        this.scope = coroutineScope;
        this.viewModel = chatSession;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final X0.d_2 create(Object value, X0.d_2 continuation) {
        return new SnackbarEffect(this.draft, this.scope, this.viewModel, this.snackbarHostState, continuation);
    }

    @Override // g1.e_2
    public final Object invoke(Object scope, Object continuation) {
        SnackbarEffect effect = (SnackbarEffect) create((q1.x_2) scope, (X0.d_2) continuation);
        T0.p_2 unit = T0.p_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Y0.a_2 coroutineSingletons = Y0.a_2.COROUTINE_SUSPENDED;
        i1.a_2.q0(result);
        // Despite the field name, this holds the message to show, not input text.
        String str = (String) this.draft.getValue();
        // Shows the pending message in a snackbar, then clears it
        if (str != null) {
            // The snackbar is handed to ShowSnackbarContinuation on the captured scope, and
            // pendingMessage is given null right after. An empty string still produces a snackbar.
            q1.z_2.s(this.scope, null, null, new ShowSnackbarContinuation(this.snackbarHostState, str, null), 3);
            this.viewModel.pendingMessage.j(null);
        }
        return T0.p_2.a;
    }
}
