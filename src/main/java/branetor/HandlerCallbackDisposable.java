/*
 * Disposable handle whose dispose removes the stored runnable from the pending callbacks of the
 * view's b field, so a post that has not run yet is dropped.
 */
package branetor;

import kotlinx.coroutines.DisposableHandle;
import q1.v0_2;

public final class HandlerCallbackDisposable implements DisposableHandle {

    public final r1.e_2 view;

    public final v0_2 runnable;

    public HandlerCallbackDisposable(r1.e_2 view, v0_2 runnable) {
        this.view = view;
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        this.view.b.removeCallbacks(this.runnable);
    }
}
