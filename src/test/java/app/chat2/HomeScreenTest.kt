/*
 * Tests the home list of chats. Each test starts with no stored chats and the app's navigation
 * host on screen. Chats are inserted straight through the DAO with chosen update times and an
 * optional first message. Tests then check row order, relative time labels, navigation to a chat
 * route, and the delete and clear-all dialogs against both the UI and the stored rows. The nav
 * field is filled during composition, so tests can read the current route and its chatId argument.
 */
package app.chat2

import androidx.activity.compose.setContent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.theme.XireaTheme
import com.quarorio.xirea.MainActivity
import com.quarorio.xirea.XireaApplication
import com.quarorio.xirea.XireaNavHost
import com.quarorio.xirea.data.model.AIModel
import com.quarorio.xirea.data.model.Chat
import com.quarorio.xirea.data.model.Message
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class HomeScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val app = ApplicationProvider.getApplicationContext<XireaApplication>()
    private val dao get() = app.chatRepository.chatDao
    /**
     * Set inside setContent during the first composition; showHome's waitForIdle makes sure that
     * has run before any test reads it.
     */
    private lateinit var nav: NavHostController

    /**
     * Durations are in milliseconds, so each updatedAt below is now minus an offset, a time in the
     * past.
     */
    private val minute = 60_000L
    private val hour = 60 * minute
    private val day = 24 * hour

    @Before
    fun showHome() {
        runBlocking { dao.deleteAllChats() }
        rule.activity.setContent { XireaTheme(darkTheme = false) { XireaNavHost(rememberNavController().also { nav = it }) } }
        rule.waitForIdle()
    }

    @After
    fun unloadModel() {
        app.llamaCpp.unloadModel()
    }

    private fun chat(title: String, updatedAt: Long = System.currentTimeMillis(), message: String? = null): Long =
        runBlocking {
            // The message is stored as coming from the user, and it is the text the row previews.
            val id = dao.insertChat(Chat(title = title, updatedAt = updatedAt))
            if (message != null) app.chatRepository.messageDao.insertMessage(Message(chatId = id, content = message, isFromUser = true))
            id
        }

    private fun storedTitles() = runBlocking { app.chatRepository.chats.first().map { it.title } }

    /**
     * Counts matching nodes without failing, so it can be polled in waitUntil.
     */
    private fun count(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    // Idles the main looper on each try: the view model resumes there after a Room call.
    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(5_000) { rule.waitForIdle(); condition() }

    private fun waitFor(text: String) = waitUntil { count(text) > 0 }

    private fun waitGone(text: String) = waitUntil { count(text) == 0 }

    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    private fun inDialog(text: String): SemanticsNodeInteraction =
        rule.onNode(hasText(text) and hasAnyAncestor(isDialog()))

    @Test
    fun chatsShowNewestFirstWithTheirLastMessage() {
        val now = System.currentTimeMillis()
        chat("Older chat", now - hour, "first question")
        chat("Newer chat", now - minute, "second question")
        waitFor("second question")

        rule.onNodeWithText("first question").assertExists()
        // A newer updatedAt sorts first, so the chat updated a minute ago is drawn above the one
        // updated an hour ago.
        assertTrue(top("Newer chat") < top("Older chat"))
        rule.onNodeWithText("Xirea").assertExists()
    }

    @Test
    fun rowsShowTheRelativeTimeOfTheirLastChange() {
        val now = System.currentTimeMillis()
        // Each age sits just past a boundary. 30 s gives Just now, 5 min 1 s gives 5 min ago, 3 h
        // 1 s gives 3 hours ago, and 2 days 1 s gives 2 days ago. A time years back shows as a
        // calendar date.
        chat("a", now - 30_000)
        chat("b", now - 5 * minute - 1_000)
        chat("c", now - 3 * hour - 1_000)
        chat("d", now - 2 * day - 1_000)
        chat("e", 1_579_089_600_000L) // 2020-01-15 12:00 UTC
        waitFor("e")

        for (text in listOf("Just now", "5 min ago", "3 hours ago", "2 days ago", "Jan 15, 2020")) {
            rule.onNodeWithText(text).assertExists()
        }
    }

    @Test
    fun newChatCreatesAChatTitledNewChatAndOpensIt() {
        // The button's label is cleared from its merged semantics by the library: click the label.
        rule.onNodeWithText("New Chat", useUnmergedTree = true).performClick()
        // currentDestination reports the route pattern, not the path with the id filled in.
        waitUntil { nav.currentDestination?.route == "chat/{chatId}" }

        val stored = runBlocking { app.chatRepository.chats.first() }
        assertEquals(listOf("New Chat"), stored.map { it.title })
        // The chatId argument must equal the id of the only stored chat.
        assertEquals(stored[0].id, nav.currentBackStackEntry?.arguments?.getLong("chatId"))
        // Waiting for home's model prompt to disappear shows the chat screen has replaced home.
        waitGone("Tap to select a model")
        assertTrue(count("New Chat") > 0)
    }

    @Test
    fun tappingARowOpensThatChat() {
        chat("Other chat")
        val id = chat("Trip plans", message = "pack a map")
        waitFor("Trip plans")

        rule.onNodeWithText("Trip plans").performClick()
        waitGone("Tap to select a model")

        assertEquals("chat/{chatId}", nav.currentDestination?.route)
        assertEquals(id, nav.currentBackStackEntry?.arguments?.getLong("chatId"))
        assertTrue(count("Trip plans") > 0)
    }

    @Test
    fun deleteAsksFirstAndCancelKeepsTheChat() {
        chat("Keep me", message = "stays")
        val id = chat("Remove me", message = "goes")
        waitFor("Remove me")

        // A long press, not a tap, opens the delete confirmation.
        rule.onNodeWithText("Remove me").performTouchInput { longClick() }
        inDialog("Delete chat?").assertExists()
        inDialog("Cancel").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Delete chat?").assertDoesNotExist()
        // Cancel must leave both chats stored.
        assertEquals(setOf("Remove me", "Keep me"), storedTitles().toSet())

        rule.onNodeWithText("Remove me").performTouchInput { longClick() }
        inDialog("Delete").performClick()
        waitGone("Remove me")

        assertEquals(listOf("Keep me"), storedTitles())
        // Deleting a chat also removes its messages, so no last message remains for its id.
        assertNull(runBlocking { app.chatRepository.messageDao.getLastMessageForChat(id) })
        rule.onNodeWithText("Delete chat?").assertDoesNotExist()
        rule.onNodeWithText("Keep me").assertExists()
    }

    @Test
    fun clearAllAsksFirstThenRemovesEveryChat() {
        chat("One", message = "hello")
        val id = chat("Two", message = "world")
        waitFor("Two")

        rule.onNodeWithText("Clear All").performClick()
        inDialog("Clear all chats?").assertExists()
        inDialog("Cancel").performClick()
        rule.waitForIdle()
        // Cancel keeps both chats.
        assertEquals(2, storedTitles().size)

        rule.onNodeWithText("Clear All").performClick()
        // The confirm button shares its label with the top action, so it is found inside the
        // dialog.
        inDialog("Clear All").performClick()
        waitFor("No chats yet")

        assertEquals(emptyList<String>(), storedTitles())
        // Clearing all chats removes their messages too.
        assertNull(runBlocking { app.chatRepository.messageDao.getLastMessageForChat(id) })
        rule.onNodeWithText("Clear all chats?").assertDoesNotExist()
    }

    @Test
    fun withNoChatsTheEmptyStateShows() {
        waitFor("No chats yet")
        // The Clear All action is hidden when there is nothing to clear.
        rule.onNodeWithText("Clear All").assertDoesNotExist()
    }

    @Test
    fun modelStatusIsReadAgainWhenHomeIsShownAgain() {
        rule.onNodeWithText("No model loaded").assertExists()
        // The model is loaded without the home screen taking part, so home still shows no model
        // until it reads the status again.
        val file = File(app.filesDir, "tiny.gguf").apply { writeText("GGUF test model") }
        val model = AIModel("tiny", "Tiny Model", "", file.name, "", file.length())
        runBlocking { app.aiEngine.loadModel(model, file) }.getOrThrow()

        // Going to Models and back makes home read the model status again, after which it shows
        // the model's name and Model loaded.
        rule.onNodeWithContentDescription("Models").performClick()
        waitUntil { nav.currentDestination?.route == "models" }
        rule.onNodeWithContentDescription("Back").performClick()
        waitFor("Tiny Model")

        rule.onNodeWithText("Model loaded").assertExists()
        rule.onNodeWithText("No model loaded").assertDoesNotExist()
    }
}
