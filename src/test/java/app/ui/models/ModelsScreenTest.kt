/*
 * Tests the Models screen using catalogue entries, a local HTTP server for downloads and
 * Robolectric's content resolver for imports. Tapping Download only records a start intent.
 * runStartedService turns that intent into a running DownloadService, so tests control when the
 * service runs and can send it a cancel later. The server holds back the second half of the file
 * until gate opens, which pins progress at exactly 50%. Tests then check the cards, the Room rows,
 * the files in the models folder and the engine's loaded state.
 */
package app.ui.models

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.quarorio.xirea.MainActivity
import com.quarorio.xirea.XireaApplication
import com.quarorio.xirea.data.model.AIModel
import com.quarorio.xirea.data.repository.ModelRepository
import com.quarorio.xirea.service.DownloadService
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboCursor
import java.io.ByteArrayInputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ModelsScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, because the activity exists only once the rule has launched it.
     */
    private val app get() = rule.activity.application as XireaApplication
    private val dao get() = app.modelRepository.modelDao
    private val modelsDir get() = app.modelRepository.getModelsDir()
    /**
     * Tests rely on the first three catalogue entries by their position.
     */
    private val qwen = ModelRepository.CATALOGUE[0]
    private val tiny = ModelRepository.CATALOGUE[1]
    private val phi = ModelRepository.CATALOGUE[2]

    private var server: HttpServer? = null
    /**
     * One countDown opens the gate. stopServer also opens it, so a handler blocked in await can
     * finish before the server stops.
     */
    private val gate = CountDownLatch(1)
    /**
     * 200 KiB, so half is 100 KiB, which the UI shows as 100.0 KB of 200.0 KB.
     */
    private val size = 200 * 1024

    @After
    fun stopServer() {
        gate.countDown()
        server?.stop(0)
    }

    /** Serves [size] bytes at /model.gguf, the second half only once [gate] opens, and 404 elsewhere. */
    private fun startServer(): String {
        // Port 0 picks a free port on the loopback address, and a backlog of 0 uses the system
        // default.
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/") { exchange ->
            if (exchange.requestURI.path != "/model.gguf") {
                // A length of -1 sends no body, so the client gets a bare 404.
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
                return@createContext
            }
            // The full length is declared up front, so the client knows the total and can show a
            // percentage while only half has arrived.
            exchange.sendResponseHeaders(200, size.toLong())
            exchange.responseBody.use { out ->
                out.write("GGUF".toByteArray() + ByteArray(size / 2 - 4))
                out.flush()
                // Blocks this request's thread until gate opens or 20 s pass; the cached pool
                // gives each request its own thread.
                gate.await(20, TimeUnit.SECONDS)
                // Writing size - size / 2 keeps the total exact even if size were odd.
                out.write(ByteArray(size - size / 2))
            }
        }
        s.executor = Executors.newCachedThreadPool()
        s.start()
        server = s
        // Returns the base address; tests append the path.
        return "http://${s.address.hostString}:${s.address.port}"
    }

    private fun waitFor(matcher: SemanticsMatcher) = rule.waitUntil(15_000) {
        // Lets the main looper's delayed work (the load steps) run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        condition()
    }

    /**
     * Cards carry the model id as their test tag, so text is matched within one model's card only.
     */
    private fun inCard(model: AIModel, text: String) = hasText(text) and hasAnyAncestor(hasTestTag(model.id))

    private fun openModels() {
        rule.onNodeWithContentDescription("Models").performClick()
        waitFor(hasText("Available Models"))
    }

    /** Puts a file for [model] in the models folder before the screen opens, so it is listed as downloaded. */
    private fun placeModelFile(model: AIModel, content: ByteArray) = File(modelsDir, model.fileName).apply { writeBytes(content) }

    /** Robolectric records the service start; this runs it. */
    private fun runStartedService(): ServiceController<DownloadService> {
        val intent = shadowOf(app).nextStartedService
        // Checks the recorded intent is the download for the first catalogue entry before starting
        // the service with it.
        assertEquals(qwen.fileName, intent.getStringExtra(DownloadService.EXTRA_FILE_NAME))
        // startCommand(0, 1) uses start id 1; the cancel later uses start id 2.
        return Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1)
    }

    /** Taps Import Model and answers the picker with a document named [name] holding [bytes]; returns the picker's intent. */
    private fun importThroughPicker(name: String, bytes: ByteArray): Intent {
        val uri = Uri.parse("content://picker.test/document/$name")
        val resolver = shadowOf(app.contentResolver)
        // Both the document's bytes and its display name come from the shadow resolver. The name
        // becomes the file name in the models folder.
        resolver.registerInputStream(uri, ByteArrayInputStream(bytes))
        resolver.setCursor(uri, RoboCursor().apply {
            setColumnNames(listOf(OpenableColumns.DISPLAY_NAME))
            setResults(arrayOf(arrayOf<Any>(name)))
        })
        rule.onNodeWithText("Import Model").performClick()
        val picker = shadowOf(rule.activity).peekNextStartedActivityForResult().intent
        // receiveResult delivers the picker's result as if the user had chosen the document.
        shadowOf(rule.activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
        return picker
    }

    /**
     * The !! fails the test if the model row is missing.
     */
    private fun row(model: AIModel) = runBlocking { dao.getModelById(model.id)!! }

    @Test
    fun showsRamAndStorageCardsAndOneCardPerModel() {
        // 8 GiB of RAM; the RAM labels checked below follow each model's size against this amount.
        val memory = ActivityManager.MemoryInfo().apply { totalMem = 8L * 1024 * 1024 * 1024 }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
        openModels()

        rule.onNodeWithText("Device RAM: 8GB").assertExists()
        // Nothing is downloaded yet, so used storage is 0 B.
        rule.onNodeWithText("Storage: 0 B used").assertExists()
        rule.onNodeWithText("available", substring = true).assertExists()
        rule.onNodeWithText("Import Model").assertExists()
        for (model in listOf(qwen, tiny, phi)) rule.onNode(inCard(model, model.name)).assertExists()
        // The RAM label follows the model's size against the device's RAM.
        rule.onNode(inCard(qwen, "Best • Runs smoothly on this device")).assertExists()
        rule.onNode(inCard(phi, "Good • Should run well on this device")).assertExists()
        rule.onNode(inCard(phi, "Download")).assertExists()
    }

    @Test
    fun downloadShowsProgressSurvivesReopeningAndEndsDownloaded() {
        val url = startServer()
        // Replaces the catalogue row with one whose URL points at the local server.
        runBlocking { dao.insertModel(qwen.copy(downloadUrl = "$url/model.gguf")) }
        openModels()

        rule.onNode(inCard(qwen, "Download")).performClick()
        runStartedService()
        // 100 KB of 200 KB is 50%, and progress holds there until the gate opens.
        waitFor(inCard(qwen, "50% • 100.0 KB / 200.0 KB"))
        assertTrue(row(qwen).isDownloading)
        // The download writes to a .tmp file next to the final name until it is done.
        assertTrue(File(modelsDir, qwen.fileName + ".tmp").exists())

        // Leaving and reopening the screen shows the unfinished download again.
        rule.onNodeWithContentDescription("Back").performClick()
        openModels()
        // The Cancel button shows the recreated screen picked up the running download from the
        // stored row.
        waitFor(inCard(qwen, "Cancel"))

        // Opening the gate lets the rest arrive. The card then offers Load, the .tmp file is gone
        // and the row is marked downloaded.
        gate.countDown()
        waitFor(inCard(qwen, "Load"))
        val file = File(modelsDir, qwen.fileName)
        assertEquals(size.toLong(), file.length())
        assertFalse(File(modelsDir, qwen.fileName + ".tmp").exists())
        assertTrue(row(qwen).isDownloaded)
        assertFalse(row(qwen).isDownloading)
        // Storage now counts the 200 KB file.
        waitFor(hasText("Storage: 200.0 KB used"))
        // Exactly one notification exists, and it is the completion notice.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Download complete", shadowOf(notification).contentTitle)
    }

    @Test
    fun failedDownloadShowsTheErrorAndResetsTheCard() {
        val url = startServer()
        // This path is not served, so the server answers 404.
        runBlocking { dao.insertModel(qwen.copy(downloadUrl = "$url/missing.gguf")) }
        openModels()

        rule.onNode(inCard(qwen, "Download")).performClick()
        runStartedService()

        waitFor(hasText("Download failed. Please check your internet connection and try again."))
        waitFor(inCard(qwen, "Download"))
        waitUntil { !row(qwen).isDownloading }
        assertFalse(row(qwen).isDownloaded)
        assertFalse(File(modelsDir, qwen.fileName + ".tmp").exists())
        // The id of the model being downloaded is kept in shared preferences and must be gone
        // after a failure.
        assertNull(app.getSharedPreferences("download_prefs", 0).getString("downloading_model_id", null))
    }

    @Test
    fun cancelStopsTheDownloadAndRemovesThePartialFile() {
        val url = startServer()
        runBlocking { dao.insertModel(qwen.copy(downloadUrl = "$url/model.gguf")) }
        openModels()
        rule.onNode(inCard(qwen, "Download")).performClick()
        val service = runStartedService()
        waitFor(inCard(qwen, "50% • 100.0 KB / 200.0 KB"))
        val partial = File(modelsDir, qwen.fileName + ".tmp")
        assertTrue(partial.exists())

        rule.onNode(inCard(qwen, "Cancel")).performClick()
        val cancel = shadowOf(app).nextStartedService
        assertEquals(DownloadService.ACTION_CANCEL_DOWNLOAD, cancel.action)
        // The cancel intent goes to the same service instance, with start id 2.
        service.withIntent(cancel).startCommand(0, 2)

        assertFalse(partial.exists())
        // The service must stop itself after the cancel.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        waitFor(inCard(qwen, "Download"))
        waitUntil { row(qwen).downloadProgress == 0 && !row(qwen).isDownloading }
        // A cancel is no failure.
        rule.onNodeWithText("Download failed", substring = true).assertDoesNotExist()
        // The server's handler is released only now, and still no final file may appear.
        gate.countDown()
        assertFalse(File(modelsDir, qwen.fileName).exists())
    }

    @Test
    fun importCopiesThePickedFileAndListsIt() {
        // The 2048 bytes after GGUF count upward and wrap, so a byte-for-byte comparison catches
        // reordering or truncation.
        val bytes = "GGUF".toByteArray() + ByteArray(2048) { it.toByte() }
        openModels()

        val picker = importThroughPicker("picked.gguf", bytes)
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertEquals("*/*", picker.type)

        // The imported model is listed by its file name without the .gguf extension.
        waitFor(hasText("picked"))
        assertArrayEquals(bytes, File(modelsDir, "picked.gguf").readBytes())
        // The imported row is the only one flagged as local, and its card offers Load.
        rule.onNode(inCard(runBlocking { dao.getAllModels().first() }.single { it.isLocalModel }, "Load")).assertExists()
    }

    @Test
    fun cancelModelDownloadClearsTheDownloadingFlag() {
        runBlocking {
            dao.insertModel(qwen.copy(isDownloading = true, downloadProgress = 40))
            // Calls the view model directly on a row marked as downloading at 40%, with no service
            // running.
            ModelsViewModel(app.modelRepository, app.userPreferences, app.aiEngine, app).cancelModelDownload(qwen)
        }
        assertFalse(row(qwen).isDownloading)
        assertEquals(0, row(qwen).downloadProgress)
    }

    @Test
    fun failedImportShowsTheErrorAndLeavesNoCopyInTheCache() {
        // A folder that is not empty stands where the copy must go, so the repository's copy fails.
        File(modelsDir, "blocked.gguf/inside").apply { parentFile!!.mkdirs(); writeText("x") }
        openModels()

        importThroughPicker("blocked.gguf", "GGUF".toByteArray())

        waitFor(hasText("Failed to import model", substring = true))
        // The failed import must leave no copy in the cache folder.
        assertFalse(File(app.cacheDir, "blocked.gguf").exists())
    }

    @Test
    fun loadingADownloadedModelMakesItTheSelectedLoadedModel() {
        placeModelFile(qwen, "GGUF".toByteArray() + ByteArray(64))
        runBlocking { app.userPreferences.setSelectedModel("") }
        openModels()

        rule.onNode(inCard(qwen, "Load")).performClick()

        waitFor(inCard(qwen, "Active"))
        rule.onNode(inCard(qwen, "Loaded")).assertExists()
        // Load must set the engine's current model, load the native model and store the model as
        // selected.
        assertEquals(qwen.id, app.aiEngine.currentModel?.id)
        assertTrue(app.llamaCpp.isModelLoaded())
        assertEquals(qwen.id, runBlocking { app.userPreferences.preferences.first().selectedModelId })
    }

    @Test
    fun loadingAFileThatIsNoModelShowsTheError() {
        // The contents lack the GGUF start, so loading is refused with the file name in the error
        // and the card still offers Load.
        placeModelFile(tiny, "not a model".toByteArray())
        openModels()

        rule.onNode(inCard(tiny, "Load")).performClick()

        waitFor(hasText("Failed to load model: ${tiny.fileName} is not a valid GGUF model"))
        assertNull(app.aiEngine.currentModel)
        rule.onNode(inCard(tiny, "Load")).assertExists()
    }

    @Test
    fun deleteWithConfirmUnloadsAndRemovesTheModel() {
        val file = placeModelFile(qwen, "GGUF".toByteArray() + ByteArray(64))
        runBlocking { app.userPreferences.setSelectedModel("") }
        openModels()
        rule.onNode(inCard(qwen, "Load")).performClick()
        waitFor(inCard(qwen, "Active"))
        assertTrue(app.llamaCpp.isModelLoaded())

        rule.onNode(inCard(qwen, "Delete")).performClick()
        rule.onNodeWithText("Delete Model?").assertExists()
        // Delete appears both in the card and in the dialog; the dialog's button is the one that
        // confirms.
        rule.onNode(hasText("Delete") and hasAnyAncestor(isDialog())).performClick()

        waitFor(inCard(qwen, "Download"))
        rule.onNodeWithText("Delete Model?").assertDoesNotExist()
        // Confirming deletes the file, marks the row not downloaded, unloads the engine and clears
        // the selected model id.
        assertFalse(file.exists())
        assertFalse(row(qwen).isDownloaded)
        assertNull(app.aiEngine.currentModel)
        assertFalse(app.llamaCpp.isModelLoaded())
        assertNull(runBlocking { app.userPreferences.preferences.first().selectedModelId })
    }
}
