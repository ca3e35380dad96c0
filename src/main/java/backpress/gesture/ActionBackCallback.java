/*
 * Back-press callback whose action lives in a Compose State, so the State can swap in a new
 * no-argument function without re-registering the callback.
 */
package backpress.gesture;

import androidx.compose.runtime.State;

import androidx.activity.OnBackPressedCallback;

public final class ActionBackCallback extends OnBackPressedCallback {
	public final State state;

	public ActionBackCallback(boolean enabled, State state) {
		super(enabled);
		this.state = state;
	}

	/**
	 * Runs the action currently held by {@link #state}.
	 */
	@Override
	public final void handleOnBackPressed() {
		((kotlin.jvm.functions.Function0) state.getValue()).invoke();
	}
}
