/*
 * Shows the about screen for kind 0 and the crash report screen for every other kind, each given a
 * back callback that pops the nav stack.
 */
package app.navgraph.destinations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.about.AboutScreen
import crashreport.ui.CrashReportScreen

/** Content of the routes that need no view model: about (kind 0) and report (1). */
class StaticDestination(private val navController: NavController, private val kind: Int) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val onBack: () -> Unit = { navController.popBackStack() }
        when (kind) {
            0 -> AboutScreen(onBack)
            else -> CrashReportScreen(onBack)
        }
    }
}
