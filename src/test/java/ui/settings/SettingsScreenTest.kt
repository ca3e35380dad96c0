/*
 * Tests the settings screen inside the running app, reaching XireaApplication's preferences,
 * repositories and AI engine through the activity. Helpers open Settings from home, click by text,
 * press Back through the activity's back dispatcher, and read stored values with runBlocking so
 * assertions can compare them synchronously. The tests cover the dark theme switch surviving
 * activity recreation, the selected model row following the engine's current model, and the
 * confirmation dialog guarding chat history deletion.
 */
package ui.settings

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import com.quarorio.xirea.MainActivity
import com.quarorio.xirea.XireaApplication
import com.quarorio.xirea.data.model.AIModel
import com.quarorio.xirea.data.model.Chat
import com.quarorio.xirea.data.preferences.UserPreferences
import com.quarorio.xirea.data.preferences.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so the application is fetched from the current activity each time, including after
     * recreate.
     */
    private val app get() = rule.activity.application as XireaApplication

    private fun openSettings() {
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.waitForIdle()
    }

    private fun clickText(text: String) {
        rule.onNodeWithText(text).performClick()
        rule.waitForIdle()
    }

    private fun back() {
        // The back dispatcher is invoked on the UI thread through runOnUiThread.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    private fun storedDarkTheme() = runBlocking { app.userPreferences.preferences.first().darkTheme }

    private fun counts() = runBlocking {
        // Chat count first, message count second, so the tests compare pairs such as 2 to 4.
        app.chatRepository.chatDao.getChatCount().first() to app.chatRepository.messageDao.getMessageCount().first()
    }

    @Test
    fun theDarkThemeSwitchIsStoredAndSurvivesARestart() {
        // Storing light first makes the switch start off and read Disabled.
        runBlocking { app.dataStore.edit { it[UserPreferences.Keys.DARK_THEME] = false } }
        openSettings()
        rule.onNodeWithText("Disabled").assertExists()
        rule.onNode(isToggleable()).assertIsOff().performClick()
        // The switch's write is asynchronous; wait up to 5000 ms until the stored flag is true.
        rule.waitUntil(5_000) { storedDarkTheme() }
        rule.onNodeWithText("Enabled").assertExists()

        // recreate destroys and rebuilds the activity, so the value must come back from storage.
        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
        // Back home and in again: a new settings view model reads the stored value.
        back()
        openSettings()
        rule.onNodeWithText("Enabled").assertExists()
        rule.onNode(isToggleable()).assertIsOn()
    }

    @Test
    fun theSelectedModelRowShowsTheLoadedModelAndOpensModels() {
        // With no model loaded the row reads No model selected, and clicking it opens the models
        // screen.
        app.aiEngine.currentModel = null
        openSettings()
        clickText("No model selected")
        rule.onNodeWithText("AI Models").assertExists()

        // A model loaded meanwhile shows when the user comes back.
        app.aiEngine.currentModel = AIModel("m1", "Tiny Test Model", "", "tiny.gguf", "", 4L)
        back()
        rule.onNodeWithText("Tiny Test Model").assertExists()
    }

    @Test
    fun clearingHistoryAsksFirstAndDeletesEveryChatAndMessage() {
        // Two chats with two messages each give the expected 2 chats and 4 messages.
        runBlocking {
            for (title in listOf("First", "Second")) {
                val id = app.chatRepository.chatDao.insertChat(Chat(title = title))
                app.chatRepository.addMessage(id, "hello", true)
                app.chatRepository.addMessage(id, "hi there", false)
            }
        }
        assertEquals(2 to 4, counts())
        openSettings()

        clickText("Clear Chat History")
        rule.onNodeWithText("Clear Chat History?").assertExists()
        // Cancel closes the dialog and must leave every chat and message in place.
        clickText("Cancel")
        rule.onNodeWithText("Clear Chat History?").assertDoesNotExist()
        assertEquals(2 to 4, counts())

        clickText("Clear Chat History")
        // The dialog names the number of chats; substring matching allows the rest of its
        // sentence.
        rule.onNodeWithText("All your conversations (2)", substring = true).assertExists()
        clickText("Clear")
        // Deleting runs asynchronously, so wait until both tables read zero before checking that
        // the dialog closed.
        rule.waitUntil(5_000) { counts() == (0 to 0) }
        rule.onNodeWithText("Clear Chat History?").assertDoesNotExist()
    }
}
