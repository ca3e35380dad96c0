package f0

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Stands for profileinstaller's package-private `ProfileInstallerInitializer.Handler28Impl`. */
object h_2 {
    @JvmStatic
    fun a(looper: Looper): Handler = Handler.createAsync(looper)
}

/** Stands for the private `writeInBackground` runnable lambda of profileinstaller's `ProfileInstallerInitializer`. */
class f_2(val context: Context, val kind: Int) : Runnable {
    override fun run() {}
}
