package download

import android.util.Log
import com.quarorio.xirea.service.DownloadService
import com.quarorio.xirea.data.download.ModelDownloader
import kotlinx.coroutines.CancellationException

/**
 * Handles the actual download operation with progress updates.
 *
 * This class encapsulates the download logic and error handling,
 * communicating progress back to the DownloadService for UI updates.
 *
 * @property service Reference to the download service for callbacks
 * @property downloadUrl URL to download the model from
 * @property fileName Target filename for the downloaded model
 */
internal class DownloadTask(
    private val service: DownloadService,
    private val downloadUrl: String,
    private val fileName: String,
) {
    /**
     * Executes the download operation.
     *
     * Handles progress updates, completion, and error scenarios.
     * Communicates results back to the service via broadcasts.
     */
    suspend fun run() {
        try {
            // When downloader is null, the safe call skips everything: nothing is broadcast and
            // the service is not stopped.
            service.downloader?.downloadModel(fileName, downloadUrl)?.collect { result ->
                when (result) {
                    is ModelDownloader.DownloadResult.Progress -> {
                        // The whole result, with the byte counts, goes to the
                        // broadcast, while the notification takes the raw value.
                        service.updateProgressNotification(result.progress)
                        service.broadcastProgress(result)
                    }
                    is ModelDownloader.DownloadResult.Success -> {
                        service.showCompleteNotification()
                        service.broadcastSuccess(fileName)
                        // Success and Error are the terminal results, and both stop the service.
                        service.stopSelf()
                    }
                    is ModelDownloader.DownloadResult.Error -> {
                        service.showFailedNotification()
                        service.broadcastFailed()
                        service.stopSelf()
                    }
                }
            }
        } catch (e: Exception) {
            // A cancelled download (CANCEL_DOWNLOAD) is no failure: the service has already stopped.
            if (e is CancellationException) throw e
            // Any exception from the flow or the callbacks takes the same failure path as an Error
            // result.
            Log.e("DownloadService", "Download error", e)
            service.showFailedNotification()
            service.broadcastFailed()
            service.stopSelf()
        }
    }
}
