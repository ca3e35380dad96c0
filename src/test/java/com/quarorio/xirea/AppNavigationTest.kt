/*
 * Drives the app's navigation under Robolectric with a Compose rule that starts MainActivity,
 * checking that each screen opens where expected and that Back returns to the screen it was opened
 * from. The two helpers find a node by content description or by text, click it and wait for the
 * UI to settle, so the next assertion sees the new screen. The second test replaces the activity's
 * content with the nav host and keeps its controller, so it can navigate to chat routes directly
 * and inspect the back stack.
 */
package com.quarorio.xirea

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.activity.compose.setContent
import app.theme.XireaTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppNavigationTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun click(description: String) {
        rule.onNodeWithContentDescription(description).performClick()
        // Waiting lets recomposition and the navigation finish before the next node lookup;
        // without it the old screen could still be found.
        rule.waitForIdle()
    }

    private fun clickText(text: String) {
        rule.onNodeWithText(text).performClick()
        rule.waitForIdle()
    }

    @Test
    fun startsOnHomeAndEachScreenGoesBackToWhereItWasOpened() {
        rule.onNodeWithText("Xirea").assertExists()

        click("Models")
        rule.onNodeWithText("AI Models").assertExists()
        click("Back")
        rule.onNodeWithText("Xirea").assertExists()

        click("Settings")
        rule.onNodeWithText("Settings").assertExists()
        clickText("About")
        rule.onNodeWithText("Project page").assertExists()
        click("Back")
        // Back from About returned to Settings, which is why Report a Problem can be clicked next.
        clickText("Report a Problem")
        rule.onNodeWithText("Describe the problem").assertExists()
        click("Back")
        rule.onNodeWithText("Settings").assertExists()
        click("Back")
        rule.onNodeWithText("Xirea").assertExists()
    }

    @Test
    fun chatRoutesOpenTheChatWithTheirIdAndGoBack() {
        lateinit var nav: NavHostController
        // The also block captures the controller that rememberNavController creates, giving the
        // test a handle for navigate and for reading destinations.
        rule.activity.setContent { XireaTheme(darkTheme = false) { XireaNavHost(rememberNavController().also { nav = it }) } }
        rule.waitForIdle()

        for (route in listOf("chat/new", "chat/7")) {
            // Navigation runs on the UI thread through runOnUiThread.
            rule.runOnUiThread { nav.navigate(route) }
            rule.waitForIdle()
            rule.onNodeWithText("Welcome to Xirea").assertExists()
            click("Back")
            // Back pops each chat to home, so every round of the loop starts from the home
            // destination.
            assertEquals("home", nav.currentDestination?.route)
        }
        rule.runOnUiThread { nav.navigate("chat/7") }
        rule.waitForIdle()
        // The 7 in the route must arrive as a Long argument named chatId, or getLong would not
        // return 7L.
        assertEquals(7L, nav.currentBackStackEntry?.arguments?.getLong("chatId"))
    }
}
