package backpress;

import androidx.lifecycle.LifecycleOwner;

import backpress.E_2;

/**
 * Interface for components that provide a back-pressed dispatcher.
 */
public interface BackPressedOwner extends LifecycleOwner {
	/**
	 * Implementers are also lifecycle owners, so one object supplies both.
	 */
	E_2 getOnBackPressedDispatcher();
}
