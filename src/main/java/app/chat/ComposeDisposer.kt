/*
 * Implements one DisposableEffectResult whose cleanup is chosen by the integer kind. The target is
 * cast to the type that matches that kind: 0 is a ChatSession, 1 a LauncherHolder, 2 a
 * BackCallback, and any other value a PredictiveBackCallback. A target of the wrong type fails at
 * the cast with a ClassCastException. Compose calls dispose when the effect leaves composition or
 * its keys change.
 */
package app.chat

import android.os.Build
import android.util.Log
import androidx.compose.runtime.DisposableEffectResult
import compat.BundleHelper
import compose.BackCallback
import compose.LauncherHolder
import compose.PredictiveBackCallback
import androidx.activity.result.ActivityResult as PendingResult
import app.session.ChatSession

class ComposeDisposer(val target: Any, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            // Releases the speech recognizer
            0 -> {
                val obj = target as ChatSession
                // The ?. makes this a no-op when no recognizer exists. Setting the field to null
                // afterwards stops any later use of the destroyed recognizer.
                obj.recognizer?.destroy(); obj.recognizer = null
            }

            // Unregisters the activity result launcher and drops its pending results
            1 -> {
                val obj = target as LauncherHolder
                val entry = obj.launcher
                if (entry != null) {
                    val launcher = entry.registry
                    val key = entry.key
                    // The key and request-code mapping is kept while the key is still in
                    // launchedKeys. Otherwise both directions of the mapping are removed.
                    if (!launcher.launchedKeys.contains(key)) {
                        val requestCode = launcher.keyToRequestCode.remove(key)
                        if (requestCode != null) {
                            launcher.requestCodeToKey.remove(requestCode)
                        }
                    }
                    // The callback is removed whether or not the key was launched, so no later
                    // result reaches it.
                    launcher.keyToCallback.remove(key)
                    if (launcher.parsedPendingResults.containsKey(key)) {
                        Log.w("ActivityResultRegistry", "Dropping pending result for request $key: ${launcher.parsedPendingResults.get(key)}")
                        launcher.parsedPendingResults.remove(key)
                    }
                    val pendingIntent = launcher.pendingResults
                    if (pendingIntent.containsKey(key)) {
                        // From SDK 34 the lookup goes through BundleHelper. Older versions use the
                        // deprecated untyped getParcelable and keep the value only if it is an
                        // ActivityResult, so a value of another type is logged as null.
                        val pendingResult: PendingResult? = if (Build.VERSION.SDK_INT >= 34) {
                            BundleHelper.getPendingResult(key, pendingIntent)
                        } else {
                            @Suppress("DEPRECATION")
                            val r = pendingIntent.getParcelable<PendingResult>(key)
                            if (PendingResult::class.java.isInstance(r)) r else null
                        }
                        Log.w("ActivityResultRegistry", "Dropping pending result for request $key: $pendingResult")
                        pendingIntent.remove(key)
                    }
                    if (launcher.lifecycleContainers.get(key) != null) {
                        throw ClassCastException()
                    }
                }
                // The cleanup above runs only for a non-null launcher. A holder whose launcher was
                // never set ends in IllegalStateException.
                entry ?: throw IllegalStateException("Launcher has not been initialized")
            }

            // Cancels everything registered for the back callback
            2 -> {
                val obj = target as BackCallback
                // Every cancellable is cancelled. The collection itself is not cleared here.
                for (cancellable in obj.cancellables) {
                    cancellable.cancel()
                }
            }

            else -> {
                val obj = target as PredictiveBackCallback
                // Does the same as kind 2, cancelling every entry for the predictive back
                // callback.
                val iter = obj.cancellables.iterator()
                while (iter.hasNext()) {
                    iter.next().cancel()
                }
            }
        }
    }
}
