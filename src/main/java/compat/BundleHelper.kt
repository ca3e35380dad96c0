package compat

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.core.os.BundleCompat

/** Stands for the R8-outlined `BundleCompat.getParcelable(bundle, key, ActivityResult::class.java)` call. */
object BundleHelper {
    @JvmStatic
    fun getPendingResult(key: String, bundle: Bundle): ActivityResult? =
        BundleCompat.getParcelable(bundle, key, ActivityResult::class.java)
}
