package com.quarorio.xirea.data.repository

import android.content.Context
import com.quarorio.xirea.data.dao.AIModelDao
import com.quarorio.xirea.data.model.AIModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File

class ModelRepository(@JvmField val context: Context, val modelDao: AIModelDao) {
    val modelsFlow: Flow<List<AIModel>> = modelDao.getAllModels()

    /** Downloaded and imported model files live here; a download in progress is `<fileName>.tmp`. */
    fun getModelsDir(): File = File(context.filesDir, "models").apply { mkdirs() }

    fun getUsedStorage(): Long = modelFiles().sumOf { it.length() }

    suspend fun updateDownloadProgress(id: String, progress: Int, isDownloading: Boolean) =
        modelDao.updateDownloadProgress(id, progress, isDownloading)

    /**
     * Adds the catalogue models that are not stored yet, sets each stored model's downloaded flag
     * from its file, and lists model files found in the models folder that no row names.
     */
    suspend fun refreshLocal() = withContext(Dispatchers.IO) {
        for (model in CATALOGUE) {
            if (modelDao.getModelById(model.id) == null) modelDao.insertModel(model)
        }
        val files = modelFiles()
        val names = files.map { it.name }.toSet()
        val known = HashSet<String>()
        for (model in modelDao.getAllModels().first()) {
            known.add(model.fileName)
            val onDisk = model.fileName in names
            // A download's file appears only once it is complete, so a row still marked as
            // downloading is finished too (its screen may have been closed meanwhile).
            if (onDisk && (!model.isDownloaded || model.isDownloading)) {
                modelDao.updateDownloadStatus(model.id, true)
                modelDao.updateDownloadProgress(model.id, 100, false)
            } else if (!onDisk && model.isDownloaded) {
                modelDao.updateDownloadStatus(model.id, false)
            }
        }
        for (file in files) {
            if (file.name !in known) modelDao.insertModel(localModel(file))
        }
    }

    /** Copies [file] into the models folder and lists it as a downloaded local model. */
    suspend fun importFile(file: File) = withContext(Dispatchers.IO) {
        val target = File(getModelsDir(), file.name)
        file.copyTo(target, overwrite = true)
        modelDao.insertModel(localModel(target))
    }

    private fun modelFiles(): List<File> =
        getModelsDir().listFiles { f -> f.isFile && !f.name.endsWith(".tmp") }?.toList() ?: emptyList()

    private fun localModel(file: File) = AIModel(
        id = "local-${file.name}",
        name = file.nameWithoutExtension,
        description = "Imported model",
        fileName = file.name,
        downloadUrl = "",
        fileSize = file.length(),
        isDownloaded = true,
        isLocalModel = true,
    )

    companion object {
        /** The models offered for download. */
        val CATALOGUE = listOf(
            AIModel(
                id = "qwen2.5-0.5b-instruct-q4_k_m",
                name = "Qwen2.5 0.5B Instruct",
                description = "Small and fast; good for quick answers on any phone.",
                fileName = "qwen2.5-0.5b-instruct-q4_k_m.gguf",
                downloadUrl = "https://huggingface.co/Qwen/Qwen2.5-0.5B-Instruct-GGUF/resolve/main/qwen2.5-0.5b-instruct-q4_k_m.gguf",
                fileSize = 491_400_032L,
                version = "Q4_K_M",
            ),
            AIModel(
                id = "tinyllama-1.1b-chat-q4_k_m",
                name = "TinyLlama 1.1B Chat",
                description = "Compact chat model for everyday conversation.",
                fileName = "tinyllama-1.1b-chat-v1.0.Q4_K_M.gguf",
                downloadUrl = "https://huggingface.co/TheBloke/TinyLlama-1.1B-Chat-v1.0-GGUF/resolve/main/tinyllama-1.1b-chat-v1.0.Q4_K_M.gguf",
                fileSize = 668_788_096L,
                version = "Q4_K_M",
            ),
            AIModel(
                id = "phi-3-mini-4k-instruct-q4",
                name = "Phi-3 Mini 4K Instruct",
                description = "Stronger reasoning; needs a phone with plenty of RAM.",
                fileName = "Phi-3-mini-4k-instruct-q4.gguf",
                downloadUrl = "https://huggingface.co/microsoft/Phi-3-mini-4k-instruct-gguf/resolve/main/Phi-3-mini-4k-instruct-q4.gguf",
                fileSize = 2_393_231_072L,
                version = "Q4",
            ),
        )
    }
}
