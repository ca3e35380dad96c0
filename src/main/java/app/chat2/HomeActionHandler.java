/*
 * Turns a view model and an index into a click handler, so several buttons can share one class
 * while invoke picks the action by index. Index 0 sets the seventh ChatUiState field to true.
 * Indices 1 and 4 call finishDeleting, 3 deletes the chat held as chatToDelete, 5 clears all
 * chats, and 2 or any other index calls clearTransientState. HomeButtonRow creates these handlers
 * with indices 3 to 6.
 */
package app.chat2;

import com.quarorio.xirea.data.model.Chat;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeActionHandler implements Function0 {
    public final int index;
    public final ChatViewModel viewModel;

    public HomeActionHandler(ChatViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                ChatViewModel viewModel = this.viewModel;
                MutableStateFlow uiState;
                Object value;
                // Retry until the state update is applied atomically
                do {
                    uiState = viewModel.uiState;
                } while (!uiState.compareAndSet(value = uiState.getValue(), ((ChatUiState) value).copy(((ChatUiState) value).getChats(), ((ChatUiState) value).isLoading(), ((ChatUiState) value).getShowDeleteDialog(), ((ChatUiState) value).getChatToDelete(), ((ChatUiState) value).isModelLoaded(), ((ChatUiState) value).getCurrentModelName(), true)));
                return Unit.INSTANCE;
            }
            case 1:
                this.viewModel.finishDeleting();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.clearTransientState();
                return Unit.INSTANCE;
            case 3: {
                ChatViewModel viewModel = this.viewModel;
                Chat chat = viewModel.uiState.getValue().getChatToDelete();
                // When no chat is marked for deletion, this click does nothing.
                if (chat != null) {
                    viewModel.deleteChat(chat);
                }
                return Unit.INSTANCE;
            }
            case 4:
                this.viewModel.finishDeleting();
                return Unit.INSTANCE;
            case 5: {
                ChatViewModel viewModel = this.viewModel;
                viewModel.clearAllChats();
                return Unit.INSTANCE;
            }
            // Index 6 reaches this branch; HomeButtonRow uses it for the cancel button.
            default:
                this.viewModel.clearTransientState();
                return Unit.INSTANCE;
        }
    }
}
