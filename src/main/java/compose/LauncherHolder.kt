package compose

import android.os.Bundle

/** Stands for activity-compose's internal `ActivityResultLauncherHolder`. */
class LauncherHolder {
    var launcher: Launcher? = null

    /** Stands for the anonymous launcher `ActivityResultRegistry.register` returns (its registry and key). */
    class Launcher(val registry: Registry, val key: String)

    /** Stands for the private bookkeeping of activity's `ActivityResultRegistry`. */
    class Registry {
        val launchedKeys: MutableList<String> = ArrayList()
        val keyToRequestCode: MutableMap<String, Int> = LinkedHashMap()
        val requestCodeToKey: MutableMap<Int, String> = LinkedHashMap()
        val keyToCallback: MutableMap<String, Any> = LinkedHashMap()
        val parsedPendingResults: MutableMap<String, Any?> = LinkedHashMap()
        val pendingResults = Bundle()
        val lifecycleContainers: MutableMap<String, Any> = LinkedHashMap()
    }
}
