/*
 * Cancels the download in progress, if there is one. It clears the "download_prefs" preferences,
 * sends the cancel action to DownloadService, and then deletes that model's files in the view
 * model's coroutine scope.
 */
package app.ui.models

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.quarorio.xirea.service.DownloadService
import kotlinx.coroutines.launch

class CancelDownloadAction(private val viewModel: ModelsViewModel) : () -> Unit {
    override fun invoke() {
        val downloadingModelId = viewModel.uiState.value.downloadingModelId
        // With no downloading model id in the UI state, invoking does nothing.
        if (downloadingModelId != null) {
            val context = viewModel.context
            // Drop the stored download state and tell the service to stop
            val sharedPreferences = context.getSharedPreferences("download_prefs", 0)
            sharedPreferences.edit().clear().apply()
            val intent = Intent(context, DownloadService::class.java)
            intent.action = "com.example.xirea.CANCEL_DOWNLOAD"
            context.startService(intent)

            // The deletion runs in a coroutine, so invoke returns before the files are gone.
            viewModel.viewModelScope.launch {
                viewModel.deleteModelFiles(downloadingModelId)
            }
        }
    }
}
