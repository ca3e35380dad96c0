/*
 * Renders the Selected Model settings row, showing the model name from the UI state with a chevron
 * and passing clicks to the callback supplied by the caller.
 */
package ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Memory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class SelectedModelItemContent(
    private val onClick: () -> Unit,
    private val modelState: State<SettingsUiState>
) {

    @Composable
    fun ColumnScope.Content() {
        // A null modelName falls back to "No model selected", and because modelState.value is read
        // here the subtitle updates whenever the state changes.
        SettingsItem(
            icon = Icons.Outlined.Memory,
            title = "Selected Model",
            subtitle = modelState.value.modelName ?: "No model selected",
            onClick = onClick,
            trailing = ChevronRightIcon.instance
        )
    }
}
