package crashreport.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chat.AppBarActionContent
import crash.CrashHandler

/** Route "report": the user describes the problem and sends it, with the last crash log if chosen. */
@Composable
fun CrashReportScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val crashLog = remember { CrashHandler.readLog(context) }
    val queryState = remember { mutableStateOf("") }
    // Whether the crash log is shown, and so included in the report.
    val expandedState = remember { mutableStateOf(false) }
    Scaffold(
        topBar = { AppBarActionContent(4, onBack).invoke(currentComposer, 0) },
        floatingActionButton = { CrashReportContent(context, crashLog, queryState, expandedState).invoke(currentComposer, 0) },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            OutlinedTextField(
                value = queryState.value,
                onValueChange = { queryState.value = it },
                label = { CrashReportLambdas.actionLambda.invoke(currentComposer, 0) },
                minLines = 4,
                modifier = Modifier.fillMaxWidth(),
            )
            if (crashLog != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = expandedState.value, onCheckedChange = { expandedState.value = it })
                    Text("Include the last crash log")
                }
                AnimatedVisibility(expandedState.value) {
                    Card { BodySmallTextComposable(crashLog).invoke(currentComposer, 0) }
                }
            }
        }
    }
}
