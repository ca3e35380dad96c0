package backpress.gesture;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

public final class BackGestureJob {
	public final Job job;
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
	public BackGestureJob(CoroutineScope coroutineScope, boolean enabled, kotlin.jvm.functions.Function2 onBackAction, BackGestureCallback callback) {
		this.enabled = enabled;
		this.events = new s1.e_2();
		this.job = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackGestureCollector(callback, onBackAction, this, null));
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
