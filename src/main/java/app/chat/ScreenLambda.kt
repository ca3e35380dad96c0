/*
 * Holds several unrelated callbacks behind one function type, picked by kind: sending the typed
 * chat message, filling the home chat list, filling the models list, and registering the
 * navigation routes. The stored values state, handler and extra carry different objects for each
 * kind and are cast back inside invoke, so a caller must pair the right kind with the right
 * values. The list and navigation branches take their scope or builder as the argument; the send
 * branch ignores it.
 */
package app.chat

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.chat2.ChatItemContent
import app.chat2.ChatViewModel
import app.chat2.HomeComposableSingletons
import app.chat2.SpacerItemContent
import androidx.compose.runtime.currentComposer
import app.chat2.ChatUiState as HomeUiState
import app.navgraph.destinations.ContextDestination
import app.navgraph.destinations.NavGraphDestination
import app.navgraph.destinations.StaticDestination
import app.ui.models.ActivityLauncher
import app.ui.models.ModelsScreenComposables
import app.ui.models.ModelsUiState
import app.ui.models.ModelsViewModel
import app.ui.models.OutlinedButtonItem
import app.ui.models.RamInfoItem
import app.ui.models.StorageInfoItem
import com.quarorio.xirea.XireaApplication

class ScreenLambda : (Any?) -> Any? {
    /**
     * 0 sends, 1 builds the chat list, 2 builds the models list, and any other value builds the
     * navigation graph.
     */
    val kind: Int
    val state: Any?
    val handler: Any?
    val extra: Any?

    constructor(state: State<*>, handler: Any?, extra: androidx.lifecycle.ViewModel, kind: Int) {
        this.kind = kind
        this.state = state
        this.handler = handler
        this.extra = extra
    }

    /**
     * Takes untyped values with handler first; both constructors set the same fields, and the
     * casts in invoke decide what each may hold.
     */
    constructor(handler: Any?, extra: Any?, state: Any?, kind: Int) {
        this.kind = kind
        this.handler = handler
        this.extra = extra
        this.state = state
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Sends the typed text unless it is blank or a reply is in progress
                val input = extra as MutableState<String>
                // Both checks read state at click time; when the input is blank or a reply is
                // being generated, nothing is sent and the text stays.
                if (!input.value.isBlank() && !((state as State<*>).value as ChatUiState).isGenerating) {
                    val text = input.value
                    val viewmodel = handler as app.chat.ChatViewModel
                    viewmodel.sendMessage(text)
                    input.value = ""
                }
                return Unit
            }
            1 -> {
                val listScope = arg as LazyListScope
                // The chat list is read once, so its size and keys all come from the same
                // snapshot.
                val chats = ((state as State<*>).value as HomeUiState).chats
                val keyFunction = ChatFunctionOne(1)
                val size = chats.size
                // Keys come from ChatFunctionOne(1), which reads chat.id; IndexCheckLambda is
                // passed as the content-type function.
                val itemKey = MultiCaseLambda(1, keyFunction, chats)
                val itemType = IndexCheckLambda(chats, 1)
                val viewModel = extra as ChatViewModel
                val onChatSelected = handler as (Any?) -> Any?
                listScope.items(size, itemKey as (Int) -> Any, itemType) { ChatItemContent(chats, onChatSelected, viewModel, 0)(this, it, currentComposer, 0) }
                // Added after the chats, so the spacer always ends the list, even with no chats.
                listScope.item(content = SpacerItemContent)
                return Unit
            }
            2 -> {
                val listScope = arg as LazyListScope
                val uiState = state as State<*>
                // Items appear in call order: RAM info, storage info, a button, a header, one item
                // per model keyed through ChatFunctionOne(2), then a footer.
                listScope.item { with(RamInfoItem(uiState as State<ModelsUiState>)) { Content() } }
                listScope.item { with(StorageInfoItem(uiState as State<ModelsUiState>)) { Content() } }
                val onModelSelect = handler as ActivityLauncher
                listScope.item { with(OutlinedButtonItem(onModelSelect)) { Content() } }
                listScope.item { ModelsScreenComposables.listHeader(this, currentComposer, 0) }
                val models = (uiState.value as ModelsUiState).models
                val keyFunction = ChatFunctionOne(2)
                val size = models.size
                val itemKey = MultiCaseLambda(2, keyFunction, models)
                val itemType = IndexCheckLambda(models, 2)
                val localViewModel = extra as ModelsViewModel
                listScope.items(size, itemKey as (Int) -> Any, itemType) { ChatItemContent(models, localViewModel, uiState, 1)(this, it, currentComposer, 0) }
                listScope.item { ModelsScreenComposables.listFooter(this, currentComposer, 0) }
                return Unit
            }
            else -> {
                // Reached for every kind other than 0, 1 or 2, with the application object as
                // handler, a NavController as extra and a Context as state.
                val navGraph = arg as NavGraphBuilder
                val viewModel = handler as XireaApplication
                val onNavigateToModels = extra as NavController
                navGraph.composable("home") { NavGraphDestination(viewModel, onNavigateToModels, 0)(this, it) }
                val argType = NavType.LongType
                // chatId is declared as a Long argument for chat/{chatId}; chat/new is registered
                // as a route of its own.
                val argBuilder = navArgument("chatId") { type = argType }
                navGraph.composable("chat/{chatId}", listOf(argBuilder)) { NavGraphDestination(viewModel, onNavigateToModels, 1)(this, it) }
                navGraph.composable("chat/new") { NavGraphDestination(viewModel, onNavigateToModels, 2)(this, it) }
                val context = state as Context
                navGraph.composable("models") { ContextDestination(viewModel, context, onNavigateToModels)(this, it) }
                navGraph.composable("settings") { NavGraphDestination(viewModel, onNavigateToModels, 3)(this, it) }
                // The about and report destinations get only the NavController, not the
                // application object.
                navGraph.composable("about") { StaticDestination(onNavigateToModels, 0)(this, it) }
                navGraph.composable("report") { StaticDestination(onNavigateToModels, 1)(this, it) }
                return Unit
            }
        }
    }
}
