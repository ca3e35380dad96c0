/*
 * Shows import progress as a rounded bar, a percentage line and a fixed "copying" caption, all
 * read from the shared ModelsUiState holder. The bar receives its value through a callback, while
 * the percentage text reads the state directly. Both therefore follow each change to the state.
 */
package app.ui.models

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

class DownloadProgressItem(private val state: State<ModelsUiState>) {
    @Composable
    fun Content() {
        // The progress callback is remembered per State object, so recomposition reuses one
        // ProgressFraction instance instead of building a new one each time. A different State
        // instance makes a new one.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) { LinearProgressIndicator(
            progress = remember(state) { ProgressFraction(state, 1) as () -> Float },
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
                .clip(RoundedCornerShape(3.dp)),
            color = MaterialTheme.colorScheme.primary
        )
            Spacer(Modifier.height(12.dp))
            // importProgress is printed as stored with a "%" suffix, so a value of 42 shows "42%".
            Text(
                text = "${state.value.importProgress}%",
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.primary
            )
            // The caption is fixed and does not depend on the state.
            Text(
                text = "Copying model to app storage...",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
