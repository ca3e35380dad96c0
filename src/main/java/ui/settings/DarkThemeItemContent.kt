/*
 * Renders the Dark Theme settings row, whose subtitle and trailing switch both read the same
 * SettingsUiState holder and view model.
 */
package ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DarkMode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class DarkThemeItemContent(
    private val enabledState: State<SettingsUiState>,
    private val viewModel: SettingsViewModel
) {

    @Composable
    fun ColumnScope.Content() {
        // Reading enabledState.value during composition subscribes this row to the state, so the
        // subtitle flips between Enabled and Disabled when the enabled flag changes.
        SettingsItem(
            icon = Icons.Outlined.DarkMode,
            title = "Dark Theme",
            subtitle = if (enabledState.value.enabled) "Enabled" else "Disabled",
            trailing = DarkThemeSwitchContent(viewModel, enabledState)
        )
    }
}
