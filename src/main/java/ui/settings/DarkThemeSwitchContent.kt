package ui.settings

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.chat.LazyListContentLambda

/** The dark-theme row's switch; LazyListContentLambda kind 2 stores a change (ThemePreferenceWriter). */
fun DarkThemeSwitchContent(viewModel: SettingsViewModel, state: State<SettingsUiState>): @Composable () -> Unit = {
    Switch(checked = state.value.enabled, onCheckedChange = { LazyListContentLambda(viewModel, 2)(it) })
}
