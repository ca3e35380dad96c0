package compose

import android.os.Bundle

/**
 * Stands for the private state of activity's `ActivityResultRegistry`: `a` rcToKey, `d` launchedKeys,
 * `e` keyToCallback, `f` parsedPendingResults, `g` pendingResults.
 */
class ActivityResultRegistryState {
    val a: MutableMap<Int, String> = LinkedHashMap()
    val d: MutableList<String> = ArrayList()
    val e: MutableMap<String, Any> = LinkedHashMap()
    val f: MutableMap<String, Any?> = LinkedHashMap()
    val g = Bundle()
}
