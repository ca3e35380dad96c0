/*
 * A click handler that writes a fixed Boolean into a MutableState chosen by index: 1 stores true,
 * while 0 and any other index store false.
 */
package app.chat2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetBooleanStateAction implements Function0 {
    public final int index;
    public final MutableState state;

    public SetBooleanStateAction(MutableState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // For example, index 2 falls to the default branch and also stores false.
        switch (this.index) {
            case 0:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                Boolean trueValue = Boolean.TRUE;
                state.setValue(trueValue);
                return Unit.INSTANCE;
            default:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
