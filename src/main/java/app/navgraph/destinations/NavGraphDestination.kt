/*
 * Picks one of four screens from the fixed kind given at construction, sharing the app-wide home
 * and chat view models and creating a settings view model per owner. Chat and settings screens get
 * the same back and to-models callbacks, and the latter navigates to the route ContextDestination
 * serves.
 */
package app.navgraph.destinations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.chat.ChatScreen
import app.chat2.HomeScreen
import app.ui.models.ModelsViewModelFactory
import com.quarorio.xirea.XireaApplication
import ui.settings.SettingsContent
import ui.settings.SettingsViewModel

/** Content of the routes home (kind 0), chat/{chatId} (1), chat/new (2) and settings (3). */
class NavGraphDestination(
    private val app: XireaApplication,
    private val navController: NavController,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val onBack: () -> Unit = { navController.popBackStack() }
        val toModels: () -> Unit = { navController.navigate("models") }
        when (kind) {
            0 -> HomeScreen(app.homeViewModel, navController)
            // Bundle.getLong returns 0 for a missing key, so a null chat id only occurs when the
            // entry has no arguments bundle at all; 0 is passed through otherwise.
            1 -> ChatScreen(app.chatViewModel, entry.arguments?.getLong("chatId"), onBack, toModels)
            // Passing null makes this the same chat screen as kind 1, opened with no existing
            // chat.
            2 -> ChatScreen(app.chatViewModel, null, onBack, toModels)
            else -> {
                // Any kind other than 0, 1 or 2 lands here, so an unexpected kind shows settings
                // rather than failing.
                val viewModel = viewModel<SettingsViewModel>(
                    factory = ModelsViewModelFactory(app.userPreferences, app.chatRepository, app.modelRepository, app.aiEngine),
                )
                SettingsContent(viewModel, onBack, toModels, { navController.navigate("about") }, { navController.navigate("report") })
            }
        }
    }
}
