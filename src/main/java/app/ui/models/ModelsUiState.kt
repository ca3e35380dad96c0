package app.ui.models

import com.quarorio.xirea.data.model.AIModel

/**
 * Immutable snapshot of the models screen; changes are made with copy, so related fields such as
 * download progress and byte counts change together.
 */
data class ModelsUiState(
    val models: List<AIModel>,
    val selectedModelId: String?,
    val loadingModelId: String?,
    val downloadingModelId: String?,
    val downloadProgress: Int,
    val downloadedBytes: Long,
    val totalBytes: Long,
    val totalStorageUsed: Long,
    val availableStorage: Long,
    val isLowStorage: Boolean,
    val error: String?,
    val showDeleteDialog: Boolean,
    val modelToDelete: AIModel?,
    val deviceTotalRamMB: Long,
    val isImporting: Boolean,
    val importProgress: Int,
    val importError: String?,
    val loadingProgress: Int,
    val isModelLoading: Boolean,
)
