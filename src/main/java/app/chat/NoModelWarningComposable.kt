/*
 * Lays out one row with a warning icon and then a message, both drawn in onTertiaryContainer to
 * contrast with the tertiaryContainer banner behind them.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Warning row shown in the banner when no model is loaded.
 */
@Composable
fun NoModelWarningComposable() {
    // Padding comes before fillMaxWidth, so the row spans the full width while its content sits 20
    // dp in from each side.
    Row(
        Modifier.padding(horizontal = 20.dp, vertical = 10.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The null description marks the icon as decorative, because the text beside it carries
        // the message.
        Icon(Icons.Default.Warning, null, Modifier.size(18.dp), tint = MaterialTheme.colorScheme.onTertiaryContainer)
        Spacer(Modifier.width(10.dp))
        // weight(1f) gives the text all width left after the icon and spacer, so long text wraps
        // inside the row.
        Text("No model loaded. AI responses require a model.", modifier = Modifier.weight(1f),
             color = MaterialTheme.colorScheme.onTertiaryContainer,
             style = MaterialTheme.typography.bodySmall)
    }
}
