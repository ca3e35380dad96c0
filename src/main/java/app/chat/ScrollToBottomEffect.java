package app.chat;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;

/**
 * Scrolls the message list to the newest item whenever there is content.
 */
public final class ScrollToBottomEffect extends Z0.i implements g1.e_2 {
    public final q1.x_2 scope;
    public final State uiState;
    public final LazyListState listState;

    public ScrollToBottomEffect(q1.x_2 coroutineScope, State state, LazyListState lazyListState, X0.d_2 continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.uiState = state;
        this.listState = lazyListState;
    }

    @Override
    public final X0.d_2 create(Object value, X0.d_2 continuation) {
        return new ScrollToBottomEffect(this.scope, this.uiState, this.listState, continuation);
    }

    @Override // g1.e_2
    public final Object invoke(Object scope, Object continuation) {
        ScrollToBottomEffect effect = (ScrollToBottomEffect) create((q1.x_2) scope, (X0.d_2) continuation);
        T0.p_2 unit = T0.p_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int size;
        Y0.a_2 coroutineSingletons = Y0.a_2.COROUTINE_SUSPENDED;
        i1.a_2.q0(result);
        // With no messages and no streaming text there is nothing to scroll to.
        if (!((ChatUiState2) this.uiState.getValue()).messages.isEmpty() || ((ChatUiState2) this.uiState.getValue()).streamingText.length() > 0) {
            // While generating, the streaming reply sits one item past the last message
            if (((ChatUiState2) this.uiState.getValue()).isGenerating) {
                size = ((ChatUiState2) this.uiState.getValue()).messages.size();
            } else {
                size = ((ChatUiState2) this.uiState.getValue()).messages.size() - 1;
            }
            // No messages plus leftover streaming text, with generation finished, gives -1, so the
            // scroll is skipped.
            if (size >= 0) {
                q1.z_2.s(this.scope, null, null, new ScrollToItemContinuation(this.listState, size, null), 3);
            }
        }
        return T0.p_2.a;
    }
}
