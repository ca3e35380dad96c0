/*
 * Back-press callback that keeps one BackGestureJob per back gesture in gestureJob. A started
 * gesture cancels any earlier job and, while the callback is enabled, launches a new enabled one.
 * Progress events are passed to k on that job's events, and a cancelled gesture cancels the job
 * and disables it. A completed press reuses a live job or builds a disabled one, calls h(null) on
 * its events and then disables it. scope and onBackAction must be set before any gesture, because
 * each new job is built from them.
 */
package backpress.gesture;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;

import kotlinx.coroutines.CoroutineScope;

public final class BackGestureCallback extends OnBackPressedCallback {
	public kotlin.jvm.functions.Function2 onBackAction;
	public CoroutineScope scope;
	public BackGestureJob gestureJob;

	@Override
	public final void handleOnBackCancelled() {
		BackGestureJob backGestureJob = gestureJob;
		if (backGestureJob != null) {
			backGestureJob.cancelBack();
		}
		BackGestureJob backGestureJob2 = gestureJob;
		if (backGestureJob2 != null) {
			backGestureJob2.enabled = false;
		}
	}

	@Override
	public final void handleOnBackPressed() {
		BackGestureJob backGestureJob = gestureJob;
		// Only a job that exists but was disabled by an earlier press or cancel is discarded; one
		// launched by handleOnBackStarted is still enabled and is kept.
		if (!((backGestureJob == null || backGestureJob.enabled) ? true : false)) {
			BackGestureJob backGestureJob2 = gestureJob;
			if (backGestureJob2 != null) {
				backGestureJob2.cancelBack();
			}
			gestureJob = null;
		}
		if (gestureJob == null) {
			gestureJob = new BackGestureJob(scope, false, onBackAction, this);
		}
		BackGestureJob backGestureJob3 = gestureJob;
		if (backGestureJob3 != null) {
			backGestureJob3.events.h(null);
		}
		BackGestureJob backGestureJob4 = gestureJob;
		if (backGestureJob4 != null) {
			backGestureJob4.enabled = false;
		}
	}

	@Override
	public final void handleOnBackProgressed(BackEventCompat backEventCompat) {
		super.handleOnBackProgressed(backEventCompat);
		BackGestureJob backGestureJob = gestureJob;
		if (backGestureJob != null) {
			backGestureJob.events.k(backEventCompat);
		}
	}

	@Override
	public final void handleOnBackStarted(BackEventCompat backEventCompat) {
		super.handleOnBackStarted(backEventCompat);
		BackGestureJob backGestureJob = gestureJob;
		if (backGestureJob != null) {
			backGestureJob.cancelBack();
		}
		if (isEnabled()) {
			gestureJob = new BackGestureJob(scope, true, onBackAction, this);
		}
	}

	public BackGestureCallback(boolean enabled) {
		super(enabled);
	}
}
