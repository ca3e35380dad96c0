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
 * Coroutine body that copies the engine's current model name into the settings state.
 */
public final class ModelNameUpdater extends ContinuationImpl implements TwoArgFunction {

    public final SettingsViewModel viewModel;

    public ModelNameUpdater(SettingsViewModel viewModel, Continuation completion) {
        // Arity 2 matches invoke's scope and completion arguments.
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ModelNameUpdater(this.viewModel, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        ModelNameUpdater updater = (ModelNameUpdater) create((CoroutineScope) scope,
                (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Runs the body on a fresh copy, never on this instance, and always returns Unit.
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if result carries a failure from the previous step.
        FileSizeFormatter.throwOnFailure(result);

        // Get the model name from the AI engine
        SettingsViewModel viewModel = this.viewModel;
        // Read once, before the loop, so every retry writes the same name.
        AIModel model = viewModel.aiEngine.currentModel;

        // Atomic state update
        MutableStateFlow mutableStateFlow;
        Object currentState;
        SettingsState newState;
        do {
            mutableStateFlow = viewModel.mutableState;
            currentState = mutableStateFlow.getValue();
            // Mask 61 (0b111101) leaves only argument 1 applied, so only the name changes. A null
            // model writes a null name.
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
