/*
 * Shows a storage row with used and available space, both formatted by FileSizeFormatter. When the
 * state reports low storage, the row switches to warning colors and adds a warning line.
 */
package app.ui.models

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.theme.AppColors
import helpers.FileSizeFormatter

class StorageInfoItem(private val state: State<ModelsUiState>) {
    @Composable
    fun LazyItemScope.Content() {
        // isLowStorage controls three settings together: the tint, the background and the warning
        // text. When storage is not low, the warning text is null and the neutral secondary and
        // surfaceVariant colors are used.
        LabeledIcon(
            icon = Icons.Filled.Storage,
            mainText = "Storage: ${FileSizeFormatter.formatFileSize(state.value.totalStorageUsed)} used",
            subText = "${FileSizeFormatter.formatFileSize(state.value.availableStorage)} available",
            tint = if (state.value.isLowStorage) AppColors.Warning else MaterialTheme.colorScheme.secondary,
            backgroundColor = if (state.value.isLowStorage) AppColors.Warning.copy(alpha = 0.08f) else MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
            warningText = if (state.value.isLowStorage) "Low storage. Delete unused models." else null
        )
    }
}
