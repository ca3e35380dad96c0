/*
 * Draws the About screen: a Scaffold whose top bar is AppBarActionContent with kind 8 and the
 * onBack callback, and a scrolling column with the app name, a one-sentence description, a
 * Features section and a button that opens the project page through ActionCallback. The features
 * list feeds the section, and the loop turns each icon-and-label pair into one row. The context is
 * read once during composition and captured by the button's click lambda.
 */
package app.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Code
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Memory
import androidx.compose.material.icons.outlined.Mic
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chat.ActionCallback
import app.chat.AppBarActionContent
import app.components.SectionTitle

/**
 * Rows appear in this list's order, so adding a pair here adds a row with no other change.
 */
private val features = listOf(
    Icons.Outlined.Memory to "Runs AI models on your device",
    Icons.Outlined.Lock to "Works offline; your chats stay on your phone",
    Icons.Outlined.Download to "Download or import models",
    Icons.Outlined.Mic to "Voice input",
    Icons.Outlined.Code to "Replies in Markdown with code blocks",
)

@Composable
fun AboutScreen(onBack: () -> Unit) {
    // LocalContext can be read only inside a composable, so it is read here and the click lambda
    // below captures it.
    val context = LocalContext.current
    // Kind 8 is AppBarActionContent's About bar (its default branch).
    Scaffold(topBar = { AppBarActionContent(8, onBack).invoke(currentComposer, 0) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text("Xirea", style = MaterialTheme.typography.headlineMedium)
            Text("Your offline AI assistant. Xirea runs language models on your device, so nothing you type leaves it.")
            SectionTitle("Features")
            // Each Pair is destructured into its icon and its label, giving one Row per pair.
            for ((icon, text) in features) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    FeatureItemIcon(icon)
                    Text(text)
                }
            }
            // ActionCallback's default branch opens the project page.
            TextButton(onClick = { ActionCallback(context, 3).invoke() }) { Text("Project page") }
        }
    }
}
