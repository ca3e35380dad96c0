package backpress.gesture;

import java.util.concurrent.CancellationException;

import q1.C_2;
import q1.x_2;
import q1.z_2;

public final class BackGestureJob {
	public final C_2 job;
	public final s1.e_2 events;
	/**
	 * True for a job created by d() that b() has not yet consumed; BackGestureCallback replaces
	 * disabled jobs.
	 */
	public boolean enabled;

	/**
	 * @param coroutineScope the scope in which the collector is launched
	 * @param enabled        initial value of {@link #enabled}
	 * @param onBackAction   the custom action to be executed on back press
	 * @param callback       a reference to the enclosing callback
	 */
	public BackGestureJob(x_2 coroutineScope, boolean enabled, g1.e_2 onBackAction, BackGestureCallback callback) {
		this.enabled = enabled;
		this.events = s1.l_2.a(-2, 4, s1.a_2.SUSPEND);
		this.job = z_2.s(coroutineScope, null, null, new BackGestureCollector(callback, onBackAction, this, null), 3);
	}

	/**
	 * Closes events with a cancellation cause before cancelling the collector job.
	 */
	public final void cancelBack() {
		CancellationException cause = new CancellationException("onBack cancelled");
		events.j(cause, true);
		job.cancel(null);
	}
}
