package crashreport.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.compose.runtime.MutableState

/**
 * The report screen's Send: builds the report from the user's text, the app and device, and the
 * recorded crash log when the user chose to include it, and offers it to a sending app.
 */
class CrashReportAction(
    private val context: Context,
    private val crashLog: String?,
    private val queryState: MutableState<String>,
    private val expandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val report = buildString {
            appendLine(queryState.value)
            appendLine()
            appendLine("App: Xirea $version")
            appendLine("Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
            appendLine("Device: ${Build.MANUFACTURER} ${Build.MODEL}")
            if (expandedState.value && !crashLog.isNullOrEmpty()) {
                appendLine()
                appendLine("Crash log:")
                append(crashLog)
            }
        }
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, "Xirea problem report")
            .putExtra(Intent.EXTRA_TEXT, report)
        try {
            context.startActivity(Intent.createChooser(send, "Send report"))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No app can send the report", Toast.LENGTH_SHORT).show()
        }
    }
}
