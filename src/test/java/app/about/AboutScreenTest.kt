/*
 * Drives the app from its main activity under Robolectric. The test opens Settings, then About,
 * and checks the tagline there. It then taps the project link and checks that a view intent with
 * the project page address was started.
 */
package app.about

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.quarorio.xirea.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun theProjectLinkOpensTheProjectPage() {
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNodeWithText("About").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Runs AI models on your device").assertExists()

        rule.onNodeWithText("Project page").performClick()

        // nextStartedActivity pops the start that Robolectric recorded, so the link's intent can
        // be read without any browser running.
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://repo.example/xirea", intent.dataString)
    }
}
