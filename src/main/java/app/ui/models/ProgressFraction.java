/*
 * Reads progress from Compose state each time it is called, so the result follows the latest
 * state. Kind 0 returns the state's number as a float. Any other kind divides importProgress by
 * 100, so 45 gives 0.45f.
 */
package app.ui.models;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProgressFraction implements Function0 {
    public final int kind;
    public final State state;

    public ProgressFraction(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // Import progress is kept as a percentage
                return Float.valueOf((float)((ModelsUiState)this.state.getValue()).importProgress / 100.0f);
            }
            case 0: 
        }
        return Float.valueOf(((Number)this.state.getValue()).floatValue());
    }
}
