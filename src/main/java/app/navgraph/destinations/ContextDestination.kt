/*
 * Builds the models screen for the "models" route. It gets or creates a ModelsViewModel from the
 * current ViewModelStoreOwner, using the factory only on first creation, and passes it to
 * ModelsScreen together with handler objects for the file picker and import dialog. Back pops the
 * nav stack.
 */
package app.navgraph.destinations

import android.content.Context
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.chat.LazyListContentLambda
import app.ui.models.ModelsScreen
import app.ui.models.ModelsViewModel
import app.ui.models.ModelsViewModelFactory
import app.ui.models.NoOpAction
import com.quarorio.xirea.XireaApplication

/** Content of the "models" route. */
class ContextDestination(
    private val app: XireaApplication,
    private val context: Context,
    private val navController: NavController,
) {
    /**
     * The unchecked-cast suppression covers the two handler objects cast to function types below;
     * a mismatch would only surface when the screen calls them.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The view model registers a receiver and outlives the activity: it gets the application.
        val viewModel = viewModel<ModelsViewModel>(
            factory = ModelsViewModelFactory(app.modelRepository, app.userPreferences, app.aiEngine, context.applicationContext),
        )
        ModelsScreen(
            viewModel,
            onFilePicked = LazyListContentLambda(viewModel, 1) as (Uri?) -> Unit,
            onImportDialogDismiss = NoOpAction() as () -> Unit,
            onNavigateBack = { navController.popBackStack() },
        )
    }
}
