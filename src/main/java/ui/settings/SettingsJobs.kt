package ui.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Keeps the dark-theme flag of the state in step with the stored preference. */
class InitialLoader(private val viewModel: SettingsViewModel) {
    suspend fun load() {
        viewModel.userPreferences.preferences.collect { values ->
            viewModel.mutableState.update { it.copy(enabled = values.darkTheme) }
        }
    }
}

/** Stores what a settings flow emits; kind 1: the chat count (chatRepository.history). */
class SettingsStateCollector(private val viewModel: SettingsViewModel, private val kind: Int) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (kind == 1) viewModel.mutableState.update { it.copy(chatCount = value) }
    }
}

/** Clears the chat history (messages go with their chats) and closes the dialog. */
class SettingsActionCoroutine(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.chatRepository.chatDao.deleteAllChats()
        viewModel.resetState()
    }
}

/** Runs one of the Java job bodies (ModelNameUpdater, TimestampUpdater: suspend lambdas on a CoroutineScope). */
@Suppress("UNCHECKED_CAST")
internal suspend fun Function2<Any?, Any?, Any?>.update() =
    coroutineScope { (this@update as suspend CoroutineScope.() -> Unit)(this) }
