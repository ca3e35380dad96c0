/*
 * Function1 that ignores the cancellation cause it receives, runs one of two cleanup actions
 * chosen by kind, and returns Unit.
 */
package branetor;

import kotlin.jvm.functions.Function1;

public final class DisposeHandlerAction implements Function1 {

    // Selects which cancellation action runs.
    public final int kind;
    public final Object target;
    public final Object argument;

    public DisposeHandlerAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object cause) {
        switch (this.kind) {
            // Kind 0 removes the argument from the pending callbacks of the target's b field.
            case 0:
                ((r1.e_2) this.target).b.removeCallbacks((H.a_2) this.argument);
                break;
            // Any other kind reads the argument's c field and passes it to the target's e method.
            default:
                Object owner = ((y1.b_2) this.argument).c;
                ((y1.c_2) this.target).e(owner);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
