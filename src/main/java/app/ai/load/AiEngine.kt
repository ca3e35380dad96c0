package app.ai.load

import com.quarorio.xirea.ai.LlamaCpp
import com.quarorio.xirea.data.model.AIModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException

/** The one AI engine: the native model handle and the model loaded into it. */
class AiEngine(@JvmField val llamaCpp: LlamaCpp) {
    @JvmField
    @Volatile
    var currentModel: AIModel? = null

    /** Special tokens that are never shown in a reply. */
    val blockedTokens = setOf("<s>", "</s>", "<|endoftext|>", "<|im_end|>", "<|eot_id|>")

    /** A reply ends where the model starts writing the next turn. */
    val stopSequences = listOf("\nUser:", "\nAssistant:", "\nSystem:")

    /** Loads [file] as [model]; on failure no model is left loaded. */
    @JvmName("loadResult") // SuspendingContinuation's name for it
    suspend fun loadModel(model: AIModel, file: File): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            currentModel = null
            if (!file.exists()) throw FileNotFoundException("Model file not found: ${file.name}")
            check(llamaCpp.loadModel(file.absolutePath)) { "${file.name} is not a valid GGUF model" }
            currentModel = model
        }
    }
}
