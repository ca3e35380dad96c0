/*
 * Turns a fixed whole-number percentage into a fraction on each call. For example, 37 becomes
 * 0.37f.
 */
package app.ui.models;

import kotlin.jvm.functions.Function0;

public final class PercentFraction implements Function0 {
    public final int value;

    public PercentFraction(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return Float.valueOf((float)this.value / 100.0f);
    }
}
