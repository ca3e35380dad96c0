package support

import android.view.View

/** Stands for the post lambda of androidx.core's `SoftwareKeyboardControllerCompat` show (internal). */
class ViewAction(val view: View, val kind: Int) : Runnable {
    override fun run() {}
}
