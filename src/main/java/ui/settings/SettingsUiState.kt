package ui.settings

/**
 * What the settings screen shows. [enabled] is the dark theme; the storage fields are the models'
 * used space and the free space (TimestampUpdater).
 */
data class SettingsUiState(
    val enabled: Boolean,
    val modelName: String?,
    val chatCount: Int,
    val totalStorageUsed: Long,
    val availableStorage: Long,
    val showClearHistoryDialog: Boolean,
)
