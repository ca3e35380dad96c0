package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button texts of the clear-history dialog: confirm and dismiss. */
object SettingsPanelComposables {
    @JvmField
    val instance: @Composable RowScope.() -> Unit = { Text("Clear") }

    @JvmField
    val secondInstance: @Composable RowScope.() -> Unit = { Text("Cancel") }
}

/** Title of the clear-history dialog. */
object SettingsHelperComposable {
    @JvmField
    val instance: @Composable () -> Unit = { Text("Clear Chat History?") }
}
