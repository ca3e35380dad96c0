/*
 * Acts as a coroutine body that runs only when the chat has messages or streaming text. It works
 * out the list index to scroll to and starts the scroll in a separate coroutine on the captured
 * scope. create copies the captured scope, state and list state into a fresh instance for each
 * run. invoke runs that instance to completion at once, because invokeSuspend never suspends.
 */
package app.chat;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;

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

public final class ScrollToBottomEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final State uiState;
    public final LazyListState listState;

    public ScrollToBottomEffect(CoroutineScope coroutineScope, State state, LazyListState lazyListState, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.uiState = state;
        this.listState = lazyListState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The first argument is ignored; only the continuation differs between copies.
        return new ScrollToBottomEffect(this.scope, this.uiState, this.listState, continuation);
    }

    @Override // g1.e_2
    public final Object invoke(Object scope, Object continuation) {
        ScrollToBottomEffect effect = (ScrollToBottomEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned, which matches because
        // invokeSuspend here always returns Unit.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int size;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Either condition is enough, so an empty message list that has streaming text still
        // reaches the index step.
        if (!((ChatUiState) this.uiState.getValue()).messages.isEmpty() || ((ChatUiState) this.uiState.getValue()).streamingText.length() > 0) {
            // While generating, the streaming reply sits one item past the last message
            if (((ChatUiState) this.uiState.getValue()).isGenerating) {
                size = ((ChatUiState) this.uiState.getValue()).messages.size();
            } else {
                size = ((ChatUiState) this.uiState.getValue()).messages.size() - 1;
            }
            // With 3 messages the index is 3 while generating and 2 otherwise. With no messages
            // and not generating it is -1, and the scroll is skipped.
            if (size >= 0) {
                // The scroll runs in its own coroutine, so this body returns without waiting for
                // it.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToItemContinuation(this.listState, size));
            }
        }
        return Unit.INSTANCE;
    }
}
