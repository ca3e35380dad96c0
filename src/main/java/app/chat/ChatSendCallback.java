/*
 * Click handlers for sending chat input and for starting a new chat, selected by kind; the three
 * object fields hold different types depending on the kind.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.chat2.NewChatCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChatSendCallback implements Function0 {

    public final int kind;
    public final Object viewModel;
    public final Object uiState;
    public final Object inputText;

    /**
     * Kind 0 expects a ChatViewModel, a State of ChatUiState and a MutableState of String. For
     * kind 1, viewModel holds a CoroutineScope, uiState an app.chat2 ChatViewModel and inputText a
     * Function1.
     */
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
                // While a reply is generating, the same button stops it instead of sending.
                if (((ChatUiState) ((State) this.uiState).getValue()).isGenerating) {
                    ((ChatViewModel) this.viewModel).stopGeneration();
                } else {
                    MutableState mutableState = (MutableState) this.inputText;
                    // Blank or whitespace-only input is ignored. Otherwise the text is read for
                    // sending before the field is cleared, so the message is not lost.
                    if (!StringsKt.isBlank((String) mutableState.getValue())) {
                        ChatViewModel chatViewModel = (ChatViewModel) this.viewModel;
                        chatViewModel.sendMessage((String) mutableState.getValue());
                        mutableState.setValue("");
                    }
                }
                return Unit.INSTANCE;
            default:
                // Launches the new-chat coroutine on the given scope and returns at once without
                // waiting for it.
                NewChatCoroutine coroutine = new NewChatCoroutine((app.chat2.ChatViewModel) this.uiState, (Function1) this.inputText, null);
                BuildersKt.launch((CoroutineScope) this.viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                return Unit.INSTANCE;
        }
    }
}
