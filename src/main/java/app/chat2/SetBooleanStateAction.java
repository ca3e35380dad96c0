package app.chat2;

import androidx.compose.runtime.MutableState;

/**
 * Writes a fixed boolean into the captured state: index 1 writes true, every other index writes
 * false.
 */
public final class SetBooleanStateAction implements g1.a_2 {
    public final int index;
    public final MutableState state;

    public SetBooleanStateAction(MutableState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                state.setValue(Boolean.FALSE);
                return T0.p_2.a;
            case 1:
                Boolean trueValue = Boolean.TRUE;
                state.setValue(trueValue);
                return T0.p_2.a;
            default:
                state.setValue(Boolean.FALSE);
                return T0.p_2.a;
        }
    }
}
