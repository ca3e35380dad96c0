/*
 * Renders the destructive "Clear Chat History" settings row, whose click runs a
 * SettingsActionRunner built with the view model and code 1.
 */
package ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

class ClearHistoryItemContent(
    private val viewModel: SettingsViewModel
) {

    @Composable
    fun ColumnScope.Content() {
        // Content is a ColumnScope extension, so it can only be called inside a Column, and the
        // icon tint turns AppColors.Destructive into a Color via its packed ULong value.
        SettingsItem(
            icon = Icons.Outlined.Delete,
            title = "Clear Chat History",
            subtitle = "Delete all conversations",
            onClick = SettingsActionRunner(viewModel, 1),
            iconTint = Color(AppColors.Destructive.toULong())
        )
    }
}
