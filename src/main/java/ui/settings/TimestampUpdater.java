package ui.settings;

import base.Unit;
import intrinsics.CoroutineSingletons;
import continuations.Continuation;
import suspension.ContinuationImpl;
import helpers.FileSizeFormatter;
import coroutines.CoroutineScope;
import functions.TwoArgFunction;
import flows.MutableStateFlow;

public final class TimestampUpdater extends ContinuationImpl implements TwoArgFunction {

    public final SettingsViewModel viewModel;

    public TimestampUpdater(SettingsViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new TimestampUpdater(this.viewModel, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // A new instance runs the body each call; this one is only a factory.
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

        // Rethrows a failure carried in result before any state is touched.
        FileSizeFormatter.throwOnFailure(result);

        // Get timestamp from repository
        SettingsViewModel viewModel = this.viewModel;
        // Taken once, so retries under contention keep the same timestamp.
        long now = viewModel.modelRepository.currentTimeMillis();

        // Atomic state update
        MutableStateFlow mutableStateFlow;
        Object currentState;
        SettingsState newState;
        do {
            mutableStateFlow = viewModel.mutableState;
            currentState = mutableStateFlow.getValue();
            // Mask 39 (0b100111) applies arguments 3 and 4, so both time fields get now. The other
            // fields keep their current values.
            newState = SettingsState.copy((SettingsState) currentState,
                    false,
                    null,
                    0,
                    now,
                    now,
                    false,
                    39);
        } while (!mutableStateFlow.compareAndSet(currentState, newState));

        return Unit.INSTANCE;
    }
}
