/*
 * Feeds each chat-history emission into a SettingsStateCollector built with code 1, suspending for
 * as long as history keeps emitting.
 */
package ui.settings

class ChatHistoryCollector(
    private val viewModel: SettingsViewModel,
) {

    suspend fun collect() {

        viewModel.chatRepository.history.collect(SettingsStateCollector(viewModel, 1))
    }
}
