package crashreport.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Texts of the report screen that CrashReportLambdas holds: the bar title and the text field label. */
object CrashReportContentComposables {
    @JvmField
    val contentLambda: @Composable () -> Unit = { Text("Report a Problem") }

    @JvmField
    val actionsLambda: @Composable () -> Unit = { Text("Describe the problem") }
}
