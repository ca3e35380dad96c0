/*
 * Holds the models screen state in one MutableStateFlow that the UI reads through uiStateFlow. The
 * import and load extension functions in this package write the same flow. At creation it collects
 * the repository's model list and the selected model id, registers a receiver for download
 * broadcasts, reads a stored in-progress download from "download_prefs", and records total device
 * RAM. The receiver is unregistered in onCleared.
 */
package app.ui.models

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ai.load.AiEngine
import com.quarorio.xirea.data.download.ModelDownloader
import com.quarorio.xirea.data.preferences.UserPreferences
import com.quarorio.xirea.data.repository.ModelRepository
import com.quarorio.xirea.ui.models.`ModelsViewModel$downloadReceiver$1`
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ModelsViewModel(
    @JvmField internal val modelRepository: ModelRepository,
    internal val userPreferences: UserPreferences,
    internal val aiEngine: AiEngine,
    internal val context: Context
) : ViewModel() {

    /**
     * Internal, so the extension functions in the other files of this package can update it.
     */
    @JvmField internal val uiState = MutableStateFlow(ModelsUiState())
    val uiStateFlow = uiState.asStateFlow()
    internal val downloader = ModelDownloader(context)

    private val javaReceiver = `ModelsViewModel$downloadReceiver$1`(this)

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The progress and the database updates are the Java receiver's part.
            javaReceiver.onReceive(context, intent)
            // PROGRESS broadcasts are handled only by javaReceiver. Completion clears the download
            // fields and refreshes, while failure clears them without refreshing.
            when (intent?.action) {
                "com.example.xirea.DOWNLOAD_COMPLETE" -> {
                    uiState.update { it.copy(downloadingModelId = null, downloadProgress = 0) }
                    refreshModels()
                }
                "com.example.xirea.DOWNLOAD_FAILED" ->
                    uiState.update { it.copy(downloadingModelId = null, downloadProgress = 0) }
            }
        }
    }

    init {
        viewModelScope.launch {
            // The local refresh finishes before collection starts, and collect keeps this
            // coroutine running for the view model's lifetime.
            modelRepository.refreshLocal()
            modelRepository.modelsFlow.collect { models ->
                uiState.update { it.copy(models = models) }
            }
        }
        viewModelScope.launch {
            userPreferences.preferences.collect { prefs ->
                uiState.update {
                    it.copy(
                        selectedModelId = prefs.selectedModelId,
                    )
                }
            }
        }
        refreshModels()
        val filter = IntentFilter().apply {
            addAction("com.example.xirea.DOWNLOAD_PROGRESS")
            addAction("com.example.xirea.DOWNLOAD_COMPLETE")
            addAction("com.example.xirea.DOWNLOAD_FAILED")
        }
        // From Android 13 an export flag must be given, and RECEIVER_NOT_EXPORTED limits delivery
        // to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(downloadReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            context.registerReceiver(downloadReceiver, filter)
        }
        val prefs = context.getSharedPreferences("download_prefs", Context.MODE_PRIVATE)
        val downloadingId = prefs.getString("downloading_model_id", null)
        // A stored id makes the UI show that download with its saved progress, which defaults to
        // 0.
        if (downloadingId != null) {
            val progress = context.getSharedPreferences("download_prefs", Context.MODE_PRIVATE)
                .getInt("download_progress", 0)
            uiState.update { it.copy(downloadingModelId = downloadingId, downloadProgress = progress) }
        }
        try {
            val activityManager = context.getSystemService(android.content.Context.ACTIVITY_SERVICE) as android.app.ActivityManager
            val memInfo = android.app.ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memInfo)
            // Converts bytes to MiB, so 8,589,934,592 bytes becomes 8192.
            val totalRam = memInfo.totalMem / (1024 * 1024)
            uiState.update { it.copy(deviceTotalRamMB = totalRam) }
        } catch (_: Exception) {
            // A failed lookup falls back to 4096 MB.
            uiState.update { it.copy(deviceTotalRamMB = 4096L) }
        }
    }

    override fun onCleared() {
        // Exceptions are swallowed, so a receiver that is not registered does not crash teardown.
        try { context.unregisterReceiver(downloadReceiver) } catch (_: Exception) {}
    }

    fun resetUiState() {
        uiState.update { it.copy(showDeleteDialog = false, modelToDelete = null) }
    }

    /**
     * Launches only updateStorageInfo. The model list itself comes from the modelsFlow collector.
     */
    internal fun refreshModels() {
        viewModelScope.launch {
            updateStorageInfo()
        }
    }
}
