/*
 * Imports a model chosen through a content Uri and reports each stage through uiState's
 * isImporting, importProgress and importError. The stream is copied into a cache file named after
 * the provider's display name, handed to the repository, and the cache copy is removed.
 * ImportModelCoroutine wraps the same call as a suspend function value so a picker result can
 * launch it.
 */
package app.ui.models

import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.io.File

internal suspend fun ModelsViewModel.importModel(uri: Uri) {
    try {
        uiState.update { it.copy(isImporting = true, importProgress = 10, importError = null) }
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: run { uiState.update { it.copy(isImporting = false, importError = "Could not read file") }; return }
        uiState.update { it.copy(importProgress = 30) }
        // A missing cursor, an empty cursor or an absent DISPLAY_NAME column all fall back to a
        // timestamped .gguf name.
        val fileName = context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex >= 0) cursor.getString(nameIndex) else null
            } else null
        } ?: "local-model-${System.currentTimeMillis()}.gguf"
        // Only the last path segment of the provider's name is used, so the copy stays in the cache directory
        val tempFile = File(context.cacheDir, File(fileName).name)
        inputStream.use { input -> tempFile.outputStream().use { output -> input.copyTo(output, bufferSize = 8192) } }
        uiState.update { it.copy(importProgress = 70) }
        // The cache copy is deleted whether importFile returns or throws, and a throw still
        // reaches the catch below.
        try { modelRepository.importFile(tempFile) } finally { tempFile.delete() }
        uiState.update { it.copy(importProgress = 90) }
        uiState.update { it.copy(isImporting = false, importProgress = 100) }
        refreshModels()
    } catch (e: Exception) {
        uiState.update { it.copy(isImporting = false, importError = "Failed to import model: ${e.message}") }
    }
}

/** importModel as a coroutine body, for the file picker's result handler. */
class ImportModelCoroutine(private val viewModel: ModelsViewModel, private val uri: Uri) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.importModel(uri)
}
