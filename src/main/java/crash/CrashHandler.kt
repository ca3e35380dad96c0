package crash

import android.content.Context
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Records an uncaught exception in the app's files folder, where the report screen reads it, then
 * hands the exception to the handler that was installed before.
 */
class CrashHandler(
    private val context: Context,
    private val previousHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runCatching {
            val trace = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
            logFile(context).writeText("Time: $time\nThread: ${thread.name}\n\n$trace")
        }
        previousHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        fun logFile(context: Context) = File(context.filesDir, "crash_log.txt")

        /** The last recorded crash, or null when none was recorded. */
        fun readLog(context: Context): String? = logFile(context).takeIf { it.exists() }?.readText()
    }
}
