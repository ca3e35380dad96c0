/*
 * Shows a memory icon row with the device's total RAM in GB and a hint about models marked "Best".
 */
package app.ui.models

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Memory
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class RamInfoItem(private val state: State<ModelsUiState>) {
    @Composable
    fun LazyItemScope.Content() {
        // The MB value is divided by 1024. If the field is an integer, this truncates, so 7900 MB
        // shows as "7GB".
        LabeledIcon(
            icon = Icons.Outlined.Memory,
            mainText = "Device RAM: ${state.value.deviceTotalRamMB / 1024}GB",
            subText = "Models marked \"Best\" are recommended for your device",
            tint = MaterialTheme.colorScheme.primary,
            backgroundColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
        )
    }
}
