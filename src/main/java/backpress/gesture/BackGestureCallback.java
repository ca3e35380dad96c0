package backpress.gesture;

import backpress.b_2;
import backpress.u;

import q1.x_2;

public final class BackGestureCallback extends u {
	public g1.e_2 onBackAction;
	public x_2 scope;
	public BackGestureJob gestureJob;

	/**
	 * Cancels the current job and disables it, so the next b() replaces it rather than reusing it.
	 */
	@Override
	public final void a() {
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
	public final void b() {
		BackGestureJob backGestureJob = gestureJob;
		// A disabled job is already spent; discard it so this call gets a fresh one.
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
	public final void c(b_2 backEventCompat) {
		super.c(backEventCompat);
		BackGestureJob backGestureJob = gestureJob;
		if (backGestureJob != null) {
			backGestureJob.events.k(backEventCompat);
		}
	}

	@Override
	public final void d(b_2 backEventCompat) {
		super.d(backEventCompat);
		BackGestureJob backGestureJob = gestureJob;
		if (backGestureJob != null) {
			backGestureJob.cancelBack();
		}
		// Cancelling first keeps at most one collector running; a new job starts only when a is
		// set.
		if (a) {
			gestureJob = new BackGestureJob(scope, true, onBackAction, this);
		}
	}

	public BackGestureCallback(boolean enabled) {
		super(enabled);
	}
}
