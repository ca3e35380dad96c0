package app.chat2;

import com.quarorio.xirea.data.model.Chat;

import t1.W_2;

/**
 * Shared no-argument callback where index picks the action. Indexes 1 and 4 both finish deleting.
 * Index 2 and every index outside 0–5 clear transient state.
 */
public final class HomeActionHandler implements g1.a_2 {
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
                W_2 uiState;
                Object value;
                // Retry until the state update is applied atomically
                do {
                    // The state is read again on each pass, so every retry copies the latest value
                    // instead of a stale one.
                    uiState = viewModel.uiState;
                } while (!uiState.i(value = uiState.getValue(), ChatUiState.copy((ChatUiState) value, null, false, null, false, null, true, 63)));
                return T0.p_2.a;
            }
            case 1:
                this.viewModel.finishDeleting();
                return T0.p_2.a;
            case 2:
                this.viewModel.clearTransientState();
                return T0.p_2.a;
            case 3: {
                ChatViewModel viewModel = this.viewModel;
                Chat chat = ((ChatUiState) viewModel.uiState.getValue()).chat;
                if (chat != null) {
                    // Launched only when a chat is selected; a null chat makes this a no-op.
                    q1.z_2.s(androidx.lifecycle.J.i(viewModel), null, null, new DeleteChatContinuation(viewModel, chat, null), 3);
                }
                return T0.p_2.a;
            }
            case 4:
                this.viewModel.finishDeleting();
                return T0.p_2.a;
            case 5: {
                ChatViewModel viewModel = this.viewModel;
                q1.z_2.s(androidx.lifecycle.J.i(viewModel), null, null, new CopyMessageAction(viewModel, null), 3);
                return T0.p_2.a;
            }
            default:
                this.viewModel.clearTransientState();
                return T0.p_2.a;
        }
    }
}
