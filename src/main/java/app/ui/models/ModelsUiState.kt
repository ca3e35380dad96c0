/*
 * Holds the models screen state as an immutable data class that is changed by copy, as in the view
 * model's update calls. A no-argument function builds the empty starting state, and @JvmField
 * members appear to Java as plain fields.
 */
package app.ui.models

import com.quarorio.xirea.data.model.AIModel

/**
 * The default builder passes every property by position, so any added, removed or reordered
 * property must be matched there.
 */
data class ModelsUiState(
    val models: List<AIModel>,
    val selectedModelId: String?,
    val loadingModelId: String?,
    @JvmField val downloadingModelId: String?,
    val downloadProgress: Int,
    val downloadedBytes: Long,
    val totalBytes: Long,
    val totalStorageUsed: Long,
    val availableStorage: Long,
    val isLowStorage: Boolean,
    val error: String?,
    val showDeleteDialog: Boolean,
    @JvmField val modelToDelete: AIModel?,
    val deviceTotalRamMB: Long,
    val isImporting: Boolean,
    @JvmField val importProgress: Int,
    val importError: String?,
    val loadingProgress: Int,
    val isModelLoading: Boolean,
)

/** The state before anything is loaded: no models, nothing selected, loading or downloading. */
fun ModelsUiState() = ModelsUiState(
    emptyList(), null, null, null, 0, 0L, 0L, 0L, 0L, false,
    null, false, null, 0L, false, 0, null, 0, false,
)
