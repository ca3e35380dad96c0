package app.chat;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.home.HomeViewModel;
import app.chat2.NewChatCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Field types depend on kind. For kind 0 they hold a ChatViewModel, a State of ChatUiState2 and a
 * MutableState of String; otherwise they hold a CoroutineScope, a HomeViewModel and a Function1.
 */
public final class ChatSendCallback implements Function0 {

    public final int kind;
    public final Object viewModel;
    public final Object uiState;
    public final Object inputText;

    public ChatSendCallback(Object viewModel, Object uiState, Object inputText, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.inputText = inputText;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // While a reply is generating, the tap stops it and leaves the typed text
                // untouched.
                if (((ChatUiState2) ((State) this.uiState).getValue()).isGenerating) {
                    ((ChatViewModel) this.viewModel).aiEngine.engine.stopGeneration();
                } else {
                    MutableState mutableState = (MutableState) this.inputText;
                    if (!o1.i.D((String) mutableState.getValue())) {
                        ChatViewModel chatViewModel = (ChatViewModel) this.viewModel;
                        chatViewModel.sendMessage((String) mutableState.getValue());
                        // Input is cleared only after sendMessage returns, and only when a message
                        // was sent.
                        mutableState.setValue("");
                    }
                }
                return Unit.INSTANCE;
            default:
                NewChatCoroutine coroutine = new NewChatCoroutine((HomeViewModel) this.uiState, (Function1) this.inputText, null);
                q1.z_2.s((CoroutineScope) this.viewModel, null, null, coroutine, 3);
                return Unit.INSTANCE;
        }
    }
}
