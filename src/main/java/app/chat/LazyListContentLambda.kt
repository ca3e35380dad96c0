/*
 * Packs four unrelated callbacks into one function object, chosen by id at construction, with
 * captured holding whatever each branch needs. Branch 0 fills a lazy chat list from
 * State<ChatUiState>, branch 1 starts a model import for a picked file, branch 2 saves a theme
 * setting, and every other id navigates to a chat. Each branch casts captured and arg to its own
 * types, so a mismatched pairing fails with ClassCastException.
 */
package app.chat

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.ui.models.ImportModelCoroutine
import app.ui.models.ModelsViewModel
import kotlinx.coroutines.launch
import ui.settings.SettingsViewModel
import ui.settings.ThemePreferenceWriter

class LazyListContentLambda(
    val captured: Any,
    val id: Int
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        when (id) {
            0 -> {
                // Content of the chat message list
                val scope = arg as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val state = captured as State<ChatUiState>
                // The empty-state Item appears only before any message exists and while nothing is
                // being generated.
                if (state.value.messages.isEmpty() && !state.value.isGenerating) {
                    scope.item { Item() }
                }
                val messages = state.value.messages
                val keySelector = ChatFunctionOne(0)
                scope.items(
                    count = messages.size,
                    key = { index -> MultiCaseLambda(0, keySelector, messages).invoke(index)!! },
                    contentType = IndexCheckLambda(messages, 0),
                    itemContent = { index -> ItemCursorLambda(messages, 0).invoke(this, index, currentComposer, 0) }
                )
                // These two checks are mutually exclusive: during generation, non-empty
                // streamingText shows the live reply item and empty text shows the typing
                // indicator; when not generating, neither is added.
                if (state.value.isGenerating && state.value.streamingText.length > 0) {
                    scope.item(content = { LazyItemLambda(state).invoke(this, currentComposer, 0) })
                }
                if (state.value.isGenerating && state.value.streamingText.length == 0) {
                    scope.item { TypingIndicatorItem() }
                }
                return Unit
            }
            1 -> {
                // A picked file is handed to the model import
                val uri = arg as Uri?
                if (uri != null) {
                    val modelsViewModel = captured as ModelsViewModel
                    // Running on viewModelScope ties the import to the ViewModel's lifetime rather
                    // than to the composition's.
                    modelsViewModel.viewModelScope.launch(block = ImportModelCoroutine(modelsViewModel, uri))
                }
                return Unit
            }
            2 -> {
                val enabled = arg as Boolean
                val settingsViewModel = captured as SettingsViewModel
                settingsViewModel.viewModelScope.launch { ThemePreferenceWriter(settingsViewModel, enabled).write() }
                return Unit
            }
            else -> {
                // Opens the chat with the given id
                val chatId = arg as Long
                (captured as NavController).navigate("chat/${chatId}")
                return Unit
            }
        }
    }
}
