/*
 * Streams one HTTP download into the models folder as a cold Flow whose work runs on the IO
 * dispatcher. The status code is checked first, the body is copied in 8 KB chunks, Progress is
 * emitted as the percentage changes, and Success follows the rename. IOExceptions become an Error
 * result, and the finally block disconnects and removes the temporary file unless the rename
 * succeeded.
 */
package com.quarorio.xirea.data.download

import android.content.Context
import com.quarorio.xirea.XireaApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads a model file into the models folder. The bytes go to `<fileName>.tmp`, which is renamed
 * to `<fileName>` once complete, so a partial file is never taken for a model.
 */
class ModelDownloader(val context: Context) {

    /**
     * Inside the try, a run ends with one Success or one Error after any Progress items;
     * cancellation ends it with neither.
     */
    sealed class DownloadResult {
        data class Progress(val progress: Int, val downloadedBytes: Long, val totalBytes: Long) : DownloadResult()
        data class Success(val file: File) : DownloadResult()
        data class Error(val message: String) : DownloadResult()
    }

    /** Progress is emitted whenever the whole percentage changes; it stays 0 while the size is unknown. */
    fun downloadModel(fileName: String, url: String): Flow<DownloadResult> = flow {
        val modelsDir = (context.applicationContext as XireaApplication).modelRepository.getModelsDir()
        val tempFile = File(modelsDir, "$fileName.tmp")
        // This runs before the try, so a malformed URL or a failed openConnection reaches the
        // collector as an exception rather than as an Error, and no temporary file exists yet.
        val connection = URL(url).openConnection() as HttpURLConnection
        var done = false
        try {
            // Reading responseCode sends the request. A status such as 404 yields Error("Server
            // returned HTTP 404") before any file is opened.
            val code = connection.responseCode
            if (code !in 200..299) {
                emit(DownloadResult.Error("Server returned HTTP $code"))
                return@flow
            }
            // This is -1 when the server sends no length, which the progress formula below treats
            // as unknown.
            val totalBytes = connection.contentLengthLong
            var downloadedBytes = 0L
            // It starts at -1 so that the first chunk always emits, even at 0%.
            var lastProgress = -1
            connection.inputStream.use { input ->
                tempFile.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        // Cancellation is checked before each read. The CancellationException it
                        // throws is not an IOException, so it skips the catch, and the finally
                        // still deletes the partial file.
                        currentCoroutineContext().ensureActive()
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        downloadedBytes += read
                        // For example, 250,000,000 of 1,000,000,000 bytes gives 25. Multiplying
                        // before dividing keeps integer precision, and Long arithmetic holds
                        // 2,393,231,072 × 100 without overflow.
                        val progress = if (totalBytes > 0) (downloadedBytes * 100 / totalBytes).toInt() else 0
                        // With a known size this emits at most 101 times, for 0 to 100; with an
                        // unknown size it emits once, at 0.
                        if (progress != lastProgress) {
                            lastProgress = progress
                            emit(DownloadResult.Progress(progress, downloadedBytes, totalBytes))
                        }
                    }
                }
            }
            val modelFile = File(modelsDir, fileName)
            // renameTo signals failure by returning false, so throwing here turns a failed move
            // into an Error and leaves done false, and the temporary file is deleted.
            if (!tempFile.renameTo(modelFile)) throw IOException("Could not move ${tempFile.name} to $fileName")
            // done is set only after the rename, so the finally keeps a file only on success.
            done = true
            emit(DownloadResult.Success(modelFile))
        } catch (e: IOException) {
            // When the message is null, toString gives the exception's class name.
            emit(DownloadResult.Error(e.message ?: e.toString()))
        } finally {
            // This runs on every exit, including the early return on a bad status.
            connection.disconnect()
            // Failed or cancelled: the partial file goes.
            if (!done) tempFile.delete()
        }
    }.flowOn(Dispatchers.IO)
}
