/*
 * Wraps a callback so it can be passed where a Function0 is expected. Invoke runs the wrapped
 * action once and returns Unit, with the same effect for every kind value.
 */
package app.ui.models;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDelegate implements Function0 {
    public final Function0 action;
    public final int kind;

    public ActionDelegate(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 0: 
        }
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
