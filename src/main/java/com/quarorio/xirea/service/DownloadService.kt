/*
 * Runs a model download inside a foreground service. onStartCommand either cancels, which stops
 * the job, deletes the partial file and ends the service, or, given a URL and a file name, shows a
 * progress notification, cancels any earlier job and launches a DownloadTask on the service's
 * scope. The public methods below update the notification, write the download_prefs store and send
 * package-local broadcasts. fileName, set before each launch, names the file in every
 * notification, and onDestroy cancels the scope together with any running download.
 */
package com.quarorio.xirea.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import app.chat.ActionCallback
import com.quarorio.xirea.XireaApplication
import com.quarorio.xirea.data.download.ModelDownloader
import download.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File

/**
 * Foreground service that downloads one model file (DownloadTask) and reports on it through its
 * notification and the DOWNLOAD_PROGRESS / DOWNLOAD_COMPLETE / DOWNLOAD_FAILED broadcasts, which
 * ModelsViewModel receives. A CANCEL_DOWNLOAD intent stops the download and removes the partial file.
 */
class DownloadService : Service() {

    /**
     * The initializer is an ActionCallback made from this service and 2, cast without a check to a
     * no-argument function; it runs on first read and its result, which may be null, is kept.
     */
    @Suppress("UNCHECKED_CAST")
    val downloader: ModelDownloader? by lazy(ActionCallback(this, 2) as () -> ModelDownloader?)

    /**
     * SupervisorJob keeps a failed download from cancelling the scope, so a later start can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * job and fileName refer only to the latest start, and a cancel intent acts on them.
     */
    private var job: Job? = null
    /**
     * This stays null until the first valid start, so a cancel that arrives earlier deletes
     * nothing.
     */
    private var fileName: String? = null

    /**
     * Binding is not supported; start intents alone drive the service.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Cancel is checked before the extras are read, so a cancel intent needs no extras.
        if (intent?.action == ACTION_CANCEL_DOWNLOAD) {
            job?.cancel()
            // The path is <fileName>.tmp in the models folder, the same temporary name
            // ModelDownloader writes to.
            fileName?.let { File((application as XireaApplication).modelRepository.getModelsDir(), "$it.tmp").delete() }
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
            stopSelf()
            // START_NOT_STICKY means the system does not recreate the service after its process is
            // killed.
            return START_NOT_STICKY
        }
        val url = intent?.getStringExtra(EXTRA_URL)
        val name = intent?.getStringExtra(EXTRA_FILE_NAME)
        // stopSelf without a start id stops the service outright, so a start that lacks either
        // extra also ends any running download through onDestroy.
        if (url == null || name == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        // The channel must exist before startForeground posts a notification to it.
        createChannel()
        // The notification starts at 0%; every later update reuses NOTIFICATION_ID, so the one
        // notification is replaced in place.
        startForeground(NOTIFICATION_ID, notification("Downloading $name", 0).build())
        // A new start replaces the running download. The old job is cancelled but its temporary
        // file is not deleted here, and fileName then names the new file.
        job?.cancel()
        fileName = name
        // The job belongs to scope, so scope.cancel in onDestroy stops it too.
        job = scope.launch { DownloadTask(this@DownloadService, url, name).run() }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Rebuilds the ongoing notification with the new percentage; setOnlyAlertOnce keeps these
     * repeated updates silent.
     */
    fun updateProgressNotification(progress: Int) {
        notificationManager().notify(NOTIFICATION_ID, notification("Downloading $fileName", progress).build())
    }

    /**
     * Both final notifications replace the progress notification under the same id.
     */
    fun showCompleteNotification() =
        showFinalNotification(android.R.drawable.stat_sys_download_done, "Download complete", "$fileName is ready to load")

    fun showFailedNotification() =
        showFinalNotification(android.R.drawable.stat_notify_error, "Download failed", "$fileName could not be downloaded")

    /**
     * Stores the latest percentage under download_progress in download_prefs, then broadcasts it
     * with both byte counts; setPackage limits delivery to this app's receivers.
     */
    fun broadcastProgress(result: ModelDownloader.DownloadResult.Progress) {
        downloadPrefs().edit().putInt("download_progress", result.progress).apply()
        sendBroadcast(
            Intent(ACTION_DOWNLOAD_PROGRESS).setPackage(packageName)
                .putExtra("progress", result.progress)
                .putExtra("bytes_downloaded", result.downloadedBytes)
                .putExtra("total_bytes", result.totalBytes)
        )
    }

    /**
     * The parameter shadows the fileName property, so the broadcast carries the argument. Clearing
     * download_prefs removes every entry in that store.
     */
    fun broadcastSuccess(fileName: String) {
        downloadPrefs().edit().clear().apply()
        sendBroadcast(Intent(ACTION_DOWNLOAD_COMPLETE).setPackage(packageName).putExtra("file_name", fileName))
    }

    fun broadcastFailed() {
        downloadPrefs().edit().clear().apply()
        sendBroadcast(Intent(ACTION_DOWNLOAD_FAILED).setPackage(packageName))
    }

    /** The "download_prefs" store where ModelAction records the running download. */
    private fun downloadPrefs() = getSharedPreferences("download_prefs", Context.MODE_PRIVATE)

    private fun notificationManager() = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    /**
     * IMPORTANCE_LOW lets the channel post without sound.
     */
    private fun createChannel() {
        notificationManager().createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Model downloads", NotificationManager.IMPORTANCE_LOW)
        )
    }

    /**
     * The bar is determinate out of 100; for example, a progress of 42 shows "42%" with the bar at
     * 42/100.
     */
    private fun notification(title: String, progress: Int) = NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(android.R.drawable.stat_sys_download)
        .setContentTitle(title)
        .setContentText("$progress%")
        .setProgress(100, progress, false)
        .setOngoing(true)
        .setOnlyAlertOnce(true)

    /**
     * Unlike the progress notification, this one is not ongoing and is dismissed when tapped.
     */
    private fun showFinalNotification(icon: Int, title: String, text: String) {
        // Detached, the notification stays after the service stops.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
        notificationManager().notify(
            NOTIFICATION_ID,
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .build()
        )
    }

    /**
     * Senders and receivers must use these exact action strings and extra keys, or intents go
     * unmatched without any error.
     */
    companion object {
        const val ACTION_CANCEL_DOWNLOAD = "com.example.xirea.CANCEL_DOWNLOAD"
        const val ACTION_DOWNLOAD_PROGRESS = "com.example.xirea.DOWNLOAD_PROGRESS"
        const val ACTION_DOWNLOAD_COMPLETE = "com.example.xirea.DOWNLOAD_COMPLETE"
        const val ACTION_DOWNLOAD_FAILED = "com.example.xirea.DOWNLOAD_FAILED"
        const val EXTRA_URL = "download_url"
        const val EXTRA_FILE_NAME = "file_name"
        private const val CHANNEL_ID = "model_downloads"
        /**
         * A single fixed id means the progress and final notifications replace one another.
         */
        private const val NOTIFICATION_ID = 1001

        /** The service's downloader, built lazily through ActionCallback kind 2. */
        @JvmStatic
        fun createLazyValue(service: DownloadService): ModelDownloader = ModelDownloader(service)
    }
}
