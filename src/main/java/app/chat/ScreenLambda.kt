package app.chat

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.chat2.ChatItemContent
import app.chat2.ChatViewModel
import app.chat2.HomeComposableSingletons
import app.chat2.HomeUiState
import app.navgraph.destinations.ContextDestination
import app.navgraph.destinations.NavGraphDestination
import app.navgraph.destinations.StaticDestination
import app.ui.models.ModelsScreenComposables
import app.ui.models.ModelsUiState
import app.ui.models.ModelsViewModel
import app.ui.models.OutlinedButtonItem
import app.ui.models.RamInfoItem
import app.ui.models.StorageInfoItem
import com.quarorio.xirea.XireaApplication

/**
 * One class serves several callbacks. Kind picks the branch, and each branch casts state, handler
 * and extra to its own types.
 */
class ScreenLambda : (Any?) -> Any? {
    val kind: Int
    val state: Any?
    val handler: Any?
    val extra: Any?

    constructor(state: State<*>, handler: Any?, extra: androidx.lifecycle.O_2, kind: Int) {
        this.kind = kind
        this.state = state
        this.handler = handler
        this.extra = extra
    }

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
                // Nothing is sent when the input is blank or a reply is still loading.
                if (!input.value.isBlank() && !((state as State<*>).value as ChatUiState2).isLoading) {
                    // Copied before clearing, because the field is reset right after sending.
                    val text = input.value
                    val viewmodel = handler as ChatActions
                    viewmodel.sendMessage(text)
                    input.value = ""
                }
                return Unit
            }
            1 -> {
                val listScope = arg as LazyListScope
                val chats = ((state as State<*>).value as HomeUiState).chats
                val keyFunction = ChatFunctionOne(1)
                val size = chats.size
                // Chats are keyed by their id through ChatFunctionOne(1), so rows keep their state
                // when the list changes.
                val itemKey = ItemKeyFunction(1, keyFunction, chats)
                val itemType = ItemContentType(chats, 1)
                val viewModel = extra as ChatViewModel
                val onChatSelected = handler as (Any?) -> Any?
                listScope.items(size, itemKey, itemType, composableLambdaInstance(-632812321, true, ChatItemContent(chats, onChatSelected, viewModel, 0)))
                // The footer is added even when chats is empty.
                listScope.item(content = HomeComposableSingletons.listFooter)
                return Unit
            }
            // Fixed order: RAM, storage, model button, header, one row per model, footer.
            2 -> {
                val listScope = arg as LazyListScope
                val uiState = state as State<*>
                listScope.item(content = composableLambdaInstance(1791195796, true, RamInfoItem(uiState)))
                listScope.item(content = composableLambdaInstance(-698122307, true, StorageInfoItem(uiState)))
                val onModelSelect = handler as c.k_2
                listScope.item(content = composableLambdaInstance(-1183067556, true, OutlinedButtonItem(onModelSelect)))
                listScope.item(content = ModelsScreenComposables.listHeader)
                val models = (uiState.value as ModelsUiState).models
                // Model rows are keyed by AIModel id through ChatFunctionOne(2).
                val keyFunction = ChatFunctionOne(2)
                val size = models.size
                val itemKey = ItemKeyFunction(2, keyFunction, models)
                val itemType = ItemContentType(models, 2)
                val localViewModel = extra as ModelsViewModel
                listScope.items(size, itemKey, itemType, composableLambdaInstance(-632812321, true, ChatItemContent(models, localViewModel, uiState, 1)))
                listScope.item(content = ModelsScreenComposables.listFooter)
                return Unit
            }
            3 -> {
                val builder = extra as StringBuilder
                val spinLessonParser = state as r0.d_2
                val scoreManager = handler as s1.t_2
                r0.a_2.d(builder, spinLessonParser, scoreManager, true)
                (scoreManager as s1.s).Z(null)
                return Unit
            }
            else -> {
                // Registers every route on navGraph. "chat/{chatId}" is the only route that
                // declares an argument.
                val navGraph = arg as d0.C_2
                val viewModel = handler as XireaApplication
                val onNavigateToModels = extra as d0.E_2
                a.a_2.k(navGraph, "home", null, composableLambdaInstance(-1604341847, true, NavGraphDestination(viewModel, onNavigateToModels, 0)), 254)
                val argType = d0.M_2.b
                val argBuilder = d0.f_2(argType)
                a.a_2.k(navGraph, "chat/{chatId}", a.a_2.B(d0.e_2(argBuilder)), composableLambdaInstance(-708156910, true, NavGraphDestination(viewModel, onNavigateToModels, 1)), 252)
                a.a_2.k(navGraph, "chat/new", null, composableLambdaInstance(-1013791439, true, NavGraphDestination(viewModel, onNavigateToModels, 2)), 254)
                // Only the models destination receives the Context.
                val context = state as Context
                a.a_2.k(navGraph, "models", null, composableLambdaInstance(-1319425968, true, ContextDestination(viewModel, context, onNavigateToModels)), 254)
                a.a_2.k(navGraph, "settings", null, composableLambdaInstance(-1625060497, true, NavGraphDestination(viewModel, onNavigateToModels, 3)), 254)
                a.a_2.k(navGraph, "about", null, composableLambdaInstance(-1930695026, true, StaticDestination(onNavigateToModels, 0)), 254)
                a.a_2.k(navGraph, "report", null, composableLambdaInstance(2058637741, true, StaticDestination(onNavigateToModels, 1)), 254)
                return Unit
            }
        }
    }
}
