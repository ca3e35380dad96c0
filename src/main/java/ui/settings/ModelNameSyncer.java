/*
 * Coroutine body that copies the current model's name from the view model's AI engine into the
 * settings UI state. Only the name changes; the other five fields are carried over. The state swap
 * is a compare-and-set loop, so a concurrent writer can't lose its change.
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

public final class ModelNameSyncer extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingsViewModel viewModel;

    public ModelNameSyncer(SettingsViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each create call makes a fresh instance bound to the same view model, so separate
        // launches do not share coroutine state.
        return new ModelNameSyncer(this.viewModel, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // invokeSuspend runs to completion inside this call, because its body has no suspension
        // point. Its result is dropped and Unit is returned.
        ModelNameSyncer syncer = (ModelNameSyncer) create((CoroutineScope) scope,
                (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        syncer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume result is rethrown here, before any state is touched.
        ResultKt.throwOnFailure(result);

        // Get the model name from the AI engine
        SettingsViewModel viewModel = this.viewModel;
        // Read once, before the loop. A retry therefore writes the same model, even if the engine
        // changes model meanwhile.
        AIModel model = viewModel.aiEngine.currentModel;

        // Atomic state update
        MutableStateFlow mutableStateFlow;
        Object currentState;
        SettingsUiState state;
        SettingsUiState newState;
        // When another writer replaces the value between getValue and compareAndSet, the swap
        // fails. The loop then rereads and rebuilds from the newer state, so that writer's fields
        // survive and only the name is overwritten.
        do {
            mutableStateFlow = viewModel.mutableState;
            currentState = mutableStateFlow.getValue();
            // Only argument 1, the name, is new; null when no model is loaded.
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
