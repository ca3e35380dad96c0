/*
 * A lifecycle observer that holds a back-press dispatcher and the activity it belongs to; its
 * onStateChanged ignores every lifecycle event it receives.
 */
package b

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Stands for `ComponentActivity`'s private back-invoker observer lambda (`addObserverForBackInvoker`). */
class f_2(val dispatcher: OnBackPressedDispatcher, val activity: ComponentActivity) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
