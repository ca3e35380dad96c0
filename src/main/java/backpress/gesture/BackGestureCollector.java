/*
 * A coroutine body typed as a two-argument function, holding a back-gesture callback, an action
 * for back events and a gesture job. The completion passed to the constructor is not stored.
 */
package backpress.gesture;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Stands for activity-compose's internal {@code OnBackInstance} job coroutine (collects the back events). */
public final class BackGestureCollector implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public final BackGestureCallback callback;
	public final Function2 onBackAction;
	public final BackGestureJob gestureJob;

	public BackGestureCollector(BackGestureCallback callback, Function2 onBackAction, BackGestureJob gestureJob, Continuation<?> completion) {
		this.callback = callback;
		this.onBackAction = onBackAction;
		this.gestureJob = gestureJob;
	}

	@Override
	public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
		// Completes immediately with Unit, so the held callback, action and job are never used by
		// invoke.
		return Unit.INSTANCE;
	}
}
