/*
 * Suspend block that sets the settings state's model name from the AI engine's current model. All
 * other fields are preserved. It reads the model once, then retries a compare-and-set on the view
 * model's MutableStateFlow until its copy lands on an unchanged value.
 */
package ui.settings;

import com.quarorio.xirea.data.model.AIModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ModelNameUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingsViewModel viewModel;

    public ModelNameUpdater(SettingsViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // create binds the new instance to the same view model and the given completion; the first
        // argument is ignored.
        return new ModelNameUpdater(this.viewModel, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The created copy runs immediately, with Unit as its resume value. Because nothing in
        // invokeSuspend suspends, the whole update finishes before invoke returns Unit.
        ModelNameUpdater updater = (ModelNameUpdater) create((CoroutineScope) scope,
                (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Throws if the resume value is a failure, so a failed resume never reaches the state
        // update.
        ResultKt.throwOnFailure(result);

        // Get the model name from the AI engine
        SettingsViewModel viewModel = this.viewModel;
        // The model is captured outside the retry loop, so every attempt writes the same name.
        AIModel model = viewModel.aiEngine.currentModel;

        // Atomic state update
        MutableStateFlow mutableStateFlow;
        Object currentState;
        SettingsUiState state;
        SettingsUiState newState;
        // Example: if a chat count update lands after getValue, compareAndSet sees a different
        // value and fails. The next pass copies the new count and sets only the name again.
        do {
            mutableStateFlow = viewModel.mutableState;
            currentState = mutableStateFlow.getValue();
            // Only argument 1 is new, so only the name changes; the rest is copied. A null
            // model writes a null name.
            state = (SettingsUiState) currentState;
            newState = state.copy(state.getEnabled(),
                    model != null ? model.getName() : null,
                    state.getChatCount(),
                    state.getTotalStorageUsed(),
                    state.getAvailableStorage(),
                    state.getShowClearHistoryDialog());
        } while (!mutableStateFlow.compareAndSet(currentState, newState));

        return Unit.INSTANCE;
    }
}
