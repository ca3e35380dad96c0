/*
 * Coroutine body that measures storage and writes two figures into the settings UI state: bytes
 * used by the model repository, and free bytes on the app files directory. Both figures are read
 * before a compare-and-set loop on the view model's MutableStateFlow. The loop swaps in a copy
 * with only those two fields changed and retries until the swap succeeds.
 */
package ui.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TimestampUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingsViewModel viewModel;

    public TimestampUpdater(SettingsViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Returns a fresh instance tied to the same view model; the value argument is not used.
        return new TimestampUpdater(this.viewModel, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The fresh instance's invokeSuspend runs to the end before this returns, since its body
        // never suspends. Only Unit is returned.
        TimestampUpdater updater = (TimestampUpdater) create(
                (CoroutineScope) scope,
                (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Any failure carried in the resume value is rethrown here, so the storage reads never run
        // for a failed resume.
        ResultKt.throwOnFailure(result);

        // Storage used by the models, and the free space
        SettingsViewModel viewModel = this.viewModel;
        // Taken once, so retries under contention keep the same figures.
        long used = viewModel.getModelRepository().getUsedStorage();
        // File.getFreeSpace reports free bytes on the partition that holds the files directory,
        // and returns 0 if the path cannot be resolved.
        long free = viewModel.getModelRepository().context.getFilesDir().getFreeSpace();

        // Atomic state update
        MutableStateFlow mutableStateFlow;
        Object currentState;
        SettingsUiState state;
        SettingsUiState newState;
        // Example: a name update between getValue and compareAndSet makes the swap fail. The next
        // pass copies that new name and writes the same two storage figures again.
        do {
            mutableStateFlow = viewModel.mutableState;
            currentState = mutableStateFlow.getValue();
            // Arguments 3 and 4, the storage figures, are new. The other
            // fields keep their current values.
            state = (SettingsUiState) currentState;
            newState = state.copy(state.getEnabled(),
                    state.getModelName(),
                    state.getChatCount(),
                    used,
                    free,
                    state.getShowClearHistoryDialog());
        } while (!mutableStateFlow.compareAndSet(currentState, newState));

        return Unit.INSTANCE;
    }
}
