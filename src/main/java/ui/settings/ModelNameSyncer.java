package ui.settings;

import com.quarorio.xirea.data.model.AIModel;

import base.Unit;
import intrinsics.CoroutineSingletons;
import continuations.Continuation;
import suspension.ContinuationImpl;
import helpers.FileSizeFormatter;
import coroutines.CoroutineScope;
import functions.TwoArgFunction;
import flows.MutableStateFlow;

/**
 * Coroutine body that writes the engine's current model name into settings state.
 */
public final class ModelNameSyncer extends ContinuationImpl implements TwoArgFunction {

    public final SettingsViewModel viewModel;

    public ModelNameSyncer(SettingsViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ModelNameSyncer(this.viewModel, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        ModelNameSyncer syncer = (ModelNameSyncer) create((CoroutineScope) scope,
                (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body runs on the copy from create; its result is dropped and Unit returned.
        syncer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failure carried in result.
        FileSizeFormatter.throwOnFailure(result);

        // Get the model name from the AI engine
        SettingsViewModel viewModel = this.viewModel;
        // Read before the loop, so every retry uses the same model.
        AIModel model = viewModel.aiEngine.currentModel;

        // Atomic state update
        MutableStateFlow mutableStateFlow;
        Object currentState;
        SettingsState newState;
        do {
            mutableStateFlow = viewModel.mutableState;
            currentState = mutableStateFlow.getValue();
            // Mask 61 (0b111101) applies only argument 1, the name; null when no model is loaded.
            newState = SettingsState.copy((SettingsState) currentState,
                    false,
                    (String) (model != null ? model.getName() : null),
                    0,
                    0L,
                    0L,
                    false,
                    61);
        } while (!mutableStateFlow.compareAndSet(currentState, newState));

        return Unit.INSTANCE;
    }
}
