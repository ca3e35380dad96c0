/*
 * Fills a top bar action slot with a padded text button that runs onClick and shows Label(), but
 * only while the shared chat state says no model is loaded.
 */
package app.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TopBarActionsLambda(
    val onClick: () -> Unit,
    val chatState: State<ChatUiState>
) {
    @Composable
    operator fun invoke(scope: RowScope): Unit {
        // Once isModelLoaded turns true, the slot stays empty.
        if (!chatState.value.isModelLoaded) {
            TextButton(
                onClick = onClick,
                modifier = Modifier.padding(end = 8.dp),
                content = { Label() }
            )
        }
    }
}
