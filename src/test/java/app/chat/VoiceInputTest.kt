/*
 * Tests the chat screen's microphone. Before each test, a recognition service is registered with
 * the package manager, a small model file is loaded, and a new chat is opened. Tests then grant or
 * withhold RECORD_AUDIO and drive Robolectric's shadow of the latest SpeechRecognizer. They fire
 * results and errors on the UI thread and check the Listening label, the input field and the
 * snackbar.
 */
package app.chat

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.theme.XireaTheme
import com.quarorio.xirea.XireaNavHost
import com.quarorio.xirea.MainActivity
import com.quarorio.xirea.XireaApplication
import com.quarorio.xirea.data.model.AIModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.io.File

/** Voice input in the chat screen, with a speech recognition service installed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class VoiceInputTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val app = ApplicationProvider.getApplicationContext<XireaApplication>()
    /**
     * A getter, so each use reads whichever SpeechRecognizer was created most recently.
     */
    private val recognizer get() = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())

    @Before
    fun openChatWithAModelAndARecognitionService() {
        val service = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        shadowOf(app.packageManager).apply {
            // A service answering the RecognitionService interface is what makes the platform
            // report speech recognition as available.
            addServiceIfNotPresent(service)
            addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        }
        val file = File(app.modelRepository.getModelsDir(), "tiny.gguf").apply { writeText("GGUF test model") }
        // The size 15 is the length of the text written to the file.
        runBlocking { app.aiEngine.loadModel(AIModel("tiny", "Tiny", "test", file.name, "", 15), file) }.getOrThrow()
        lateinit var nav: NavHostController
        rule.activity.setContent { XireaTheme(darkTheme = false) { XireaNavHost(rememberNavController().also { nav = it }) } }
        rule.waitForIdle()
        rule.runOnUiThread { nav.navigate("chat/new") }
        // The welcome text shows once the new chat is ready for input.
        waitFor(5_000) { shown("Welcome to Xirea") }
    }

    @After
    fun unloadModel() {
        app.llamaCpp.unloadModel()
    }

    /** Waits for [condition], letting the main looper run what other threads post to it meanwhile. */
    private fun waitFor(timeoutMs: Long, condition: () -> Boolean) =
        rule.waitUntil(timeoutMs) { ShadowLooper.idleMainLooper(); condition() }

    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun startListening() {
        // Granting first makes the mic tap start listening directly instead of asking for
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        rule.onNodeWithContentDescription("Voice input").performClick()
        waitFor(5_000) { shown("Listening...") }
    }

    @Test
    fun withoutPermissionTheMicAsksForItAndAGrantStartsListening() {
        rule.onNodeWithContentDescription("Voice input").performClick()
        // Robolectric only records the request; the test answers it itself below.
        val request = shadowOf(rule.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // Nothing may be listening before the permission is granted.
        assertTrue(!shown("Listening..."))

        // The grant is set before the result is delivered, so the permission state matches the
        // reported result.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        rule.runOnUiThread {
            // The result is delivered through the activity, which passes it on to the screen's
            // permission request; a granted result then starts listening.
            rule.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        waitFor(5_000) { shown("Listening...") }
        // A recognizer intent was sent, which shows listening started in the recognizer and not
        // only in the UI.
        assertNotNull(recognizer.lastRecognizerIntent)
    }

    @Test
    fun recognisedTextLandsInTheInputFieldAndAnErrorShowsInTheSnackbar() {
        startListening()
        rule.runOnUiThread {
            // The result arrives as a string list under RESULTS_RECOGNITION. Its one entry lands
            // in the input field and listening ends.
            recognizer.triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("hello there")) })
        }
        waitFor(5_000) { !shown("Listening...") }
        rule.onNode(hasSetTextAction() and hasText("hello there")).assertExists()

        rule.onNodeWithContentDescription("Voice input").performClick()
        waitFor(5_000) { shown("Listening...") }
        // ERROR_NO_MATCH must produce the snackbar message checked below.
        rule.runOnUiThread { recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH) }
        waitFor(5_000) { shown("No speech recognised") }
    }

    @Test
    fun stopEndsListeningAndLeavingTheScreenDestroysTheRecognizer() {
        startListening()
        // Stop ends the session and brings back the mic button.
        rule.onNodeWithText("Stop").performClick()
        waitFor(5_000) { !shown("Listening...") }
        rule.onNodeWithContentDescription("Voice input").assertExists()

        rule.onNodeWithContentDescription("Back").performClick()
        // Leaving the chat screen must destroy the recognizer.
        waitFor(5_000) { recognizer.isDestroyed }
    }
}
