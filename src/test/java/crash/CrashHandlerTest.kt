/*
 * Checks that the application installs CrashHandler as the default uncaught exception handler, and
 * that a handler writes the crash to a log readable through readLog and then passes the same
 * throwable to the previous handler it was given.
 */
package crash

import androidx.test.core.app.ApplicationProvider
import com.quarorio.xirea.XireaApplication
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    @Test
    fun recordsTheCrashThenHandsItToThePreviousHandler() {
        val app = ApplicationProvider.getApplicationContext<XireaApplication>()
        // The application installs it at start.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)

        var handedOn: Throwable? = null
        val error = IllegalStateException("engine stopped")
        // Calling uncaughtException directly keeps the test thread alive; the lambda records what
        // is handed on.
        CrashHandler(app) { _, e -> handedOn = e }.uncaughtException(Thread.currentThread(), error)

        assertSame(error, handedOn)
        val log = CrashHandler.readLog(app)!!
        assertTrue(log, log.contains("IllegalStateException: engine stopped"))
        // The log holds the stack trace, which names this class because the error was created
        // here.
        assertTrue(log, log.contains("CrashHandlerTest"))
    }
}
