/*
 * Reports a deferred outcome as a Runnable: either a font retrieval failure code to its callback,
 * or a result for the registry key stored at an index.
 */
package app.tasks

import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.State
import androidx.core.content.res.ResourcesCompat.FontCallback as FontRetrievalCallback
import compose.ActivityResultRegistryState

class FontFailureTask private constructor(
    val mode: Int,
    val target: Any,
    val code: Int,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (mode) {
            0 -> (target as FontRetrievalCallback).onFontRetrievalFailed(code)
            else -> {
                val registry = target as ActivityResultRegistryState
                val i = code
                val str = registry.a[i]
                // If there is no key at the index, nothing happens.
                if (str != null) {
                    // If the entry or its a is missing, the key is removed from g and recorded in
                    // f as true. Otherwise the entry's state callback gets true, but only if the
                    // key was still in d, so a second run for the same key does nothing.
                    val entry = registry.e[str] as e.b_2?
                    if (entry?.a == null) {
                        registry.g.remove(str)
                        registry.f[str] = true
                    } else if (registry.d.remove(str)) {
                        ((entry.a.b as State<*>).value as (Boolean) -> Unit).invoke(
                            true
                        )
                    }
                }
            }
        }
    }

    constructor(
        callback: FontRetrievalCallback,
        index: Int,
    ) : this(
        mode = 0,
        target = callback,
        code = index,
    )

    constructor(
        registry: ActivityResultRegistryState,
        index: Int,
        token: ActivityResultContract.SynchronousResult<*>,
    ) : this(
        mode = 1,
        target = registry,
        code = index,
    )
}
