/*
 * Drives the Report a Problem screen inside MainActivity: a crash is recorded through
 * CrashHandler, the report is opened from Settings, text is typed and Send is pressed.
 * Robolectric's shadow of the activity captures the started chooser, from which the wrapped
 * ACTION_SEND intent's text is read. The test checks that the crash log joins the user's text only
 * after the toggle is switched on.
 */
package crashreport.ui

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.quarorio.xirea.MainActivity
import crash.CrashHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrashReportTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openReport() {
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNodeWithText("Report a Problem").performClick()
        rule.waitForIdle()
    }

    /** Presses Send and returns the text of the send intent offered through the chooser. */
    private fun send(): String {
        rule.onNodeWithContentDescription("Send").performClick()
        // nextStartedActivity takes the next started intent off the shadow's queue, so each send
        // reads the intent from its own press.
        val chooser = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun sendOffersTheUsersTextAndTheCrashLogOnlyWhenIncluded() {
        // With null as the previous handler, the crash is only logged and not handed on.
        CrashHandler(rule.activity, null).uncaughtException(Thread.currentThread(), RuntimeException("disk full"))
        openReport()
        // hasSetTextAction finds the editable field; onNode fails unless exactly one node matches.
        rule.onNode(hasSetTextAction()).performTextInput("The reply never came")

        val withoutLog = send()
        assertTrue(withoutLog, withoutLog.startsWith("The reply never came"))
        assertFalse(withoutLog, withoutLog.contains("disk full"))
        // Besides the user's text, the report carries an app line with name and version ending in
        // a newline.
        assertTrue(withoutLog, withoutLog.contains("App: Xirea 1.0\n"))

        // The single toggleable node is the switch that includes the crash log in the next send.
        rule.onNode(isToggleable()).performClick()
        val withLog = send()
        assertTrue(withLog, withLog.startsWith("The reply never came"))
        assertTrue(withLog, withLog.contains("RuntimeException: disk full"))
    }
}
