package backpress;

import androidx.lifecycle.LifecycleOwner;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Interface for components that provide a back-pressed dispatcher.
 */
public interface BackPressedOwner extends LifecycleOwner {
	/**
	 * Implementers are also lifecycle owners, so one object supplies both.
	 */
	OnBackPressedDispatcher getOnBackPressedDispatcher();
}
