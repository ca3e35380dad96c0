/*
 * Collects the home view model's state and lays out the chat list screen: a top bar with Models
 * and Settings links, the model status card, the chats or an empty state, a floating New Chat
 * button, and two confirmation dialogs. Clicks go to HomeActionHandler, HomeButtonRow,
 * ScreenLambda and ScreenChromeContent, and the integer given to each picks the action it runs.
 * asComposable and asRowContent adapt these objects to Compose slot types. The dialogs sit outside
 * the Scaffold and are shown while their state flags are true.
 */
package app.chat2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.chat.LazyListContentLambda
import app.chat.ScreenChromeContent
import app.chat.ScreenLambda

/**
 * The chat list: model status, Models and Settings links, the chats newest first (or the empty
 * state), the New Chat button, and the delete and clear-all dialogs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(viewModel: ChatViewModel, navController: NavController) {
    val state = viewModel.uiState.collectAsState()
    // The model may have been loaded or unloaded on the Models screen since the status was read.
    LaunchedEffect(Unit) { viewModel.refreshModelStatus() }
    // The new chat is created in the view model's scope, whose main-thread dispatcher the
    // navigation after the insert needs.
    val newChatButton = remember(viewModel, navController) {
        // Rebuilt only when viewModel or navController changes. Kind 1 gets a callback that
        // navigates to the new chat's route, so id 7 opens "chat/7".
        ScreenChromeContent(viewModel.viewModelScope, viewModel, { id: Long -> navController.navigate("chat/$id") }, 1)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = asComposable(HomeComposableSingletons.titleLambda),
                actions = {
                    IconButton({ navController.navigate("models") }, content = asComposable(HomeComposableSingletons.memoryIconLambda))
                    IconButton({ navController.navigate("settings") }, content = asComposable(HomeComposableSingletons.settingsIconLambda))
                },
            )
        },
        floatingActionButton = asComposable(newChatButton),
    ) { padding ->
        val uiState = state.value
        Column(Modifier.padding(padding).fillMaxSize()) {
            // When a model is loaded, a null name becomes an empty title through orEmpty;
            // otherwise the title is "No model loaded".
            HomeItem(uiState.isModelLoaded, if (uiState.isModelLoaded) uiState.currentModelName.orEmpty() else "No model loaded") {
                navController.navigate("models")
            }
            // The Clear All button and the list are composed only when there is at least one chat.
            if (uiState.chats.isEmpty()) {
                // isLoading starts true, so an empty list draws nothing until the first load ends,
                // and the empty state does not flash first.
                if (!uiState.isLoading) {
                    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                        asComposable(HomeComposableSingletons.largeChatIconLambda)()
                        Spacer(Modifier.height(12.dp))
                        asComposable(HomeComposableSingletons.emptyStateTitleLambda)()
                    }
                }
            } else {
                Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), Arrangement.End) {
                    // TextButton's content has a RowScope receiver, so the label goes through
                    // asRowContent. The click runs HomeActionHandler kind 0.
                    TextButton({ HomeActionHandler(viewModel, 0).invoke() }, content = asRowContent(HomeComposableSingletons.modelCardButtonsLambda))
                }
                LazyColumn(Modifier.fillMaxSize()) {
                    // ScreenLambda kind 1 adds the chat items to this LazyListScope. It gets the
                    // State object, not its value, plus LazyListContentLambda kind 3 built on the
                    // navController.
                    ScreenLambda(LazyListContentLambda(navController, 3), viewModel, state, 1).invoke(this)
                }
            }
        }
    }
    // The dialog stays up while showDeleteDialog is true, and hiding it depends on the handlers
    // changing the state. Dismiss-request uses handler kind 1, the buttons use HomeButtonRow kinds
    // 0 and 1.
    if (state.value.showDeleteDialog) {
        AlertDialog(
            onDismissRequest = { HomeActionHandler(viewModel, 1).invoke() },
            confirmButton = asComposable(HomeButtonRow(viewModel, 0)),
            dismissButton = asComposable(HomeButtonRow(viewModel, 1)),
            icon = asComposable(HomeComposableSingletons.deleteIconLambda),
            title = asComposable(HomeComposableSingletons.deleteDialogTitleLambda),
        )
    }
    // Built like the delete dialog, but with kinds 2 and 3 for the buttons and handler kind 2 for
    // dismissal.
    if (state.value.showClearAllDialog) {
        AlertDialog(
            onDismissRequest = { HomeActionHandler(viewModel, 2).invoke() },
            confirmButton = asComposable(HomeButtonRow(viewModel, 2)),
            dismissButton = asComposable(HomeButtonRow(viewModel, 3)),
            icon = asComposable(HomeComposableSingletons.deleteSweepIconLambda),
            title = asComposable(HomeComposableSingletons.clearAllDialogTitleLambda),
        )
    }
}
