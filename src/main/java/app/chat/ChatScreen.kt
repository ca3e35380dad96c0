/*
 * Collects the chat view model's state and a ChatSession's voice flows as Compose state, runs
 * effects keyed to those values, and hands every state holder to ChatScreenBody inside a Scaffold
 * whose top bar and snackbar host come from ScreenChromeContent and SnackbarContent. Bubble is the
 * shared rounded container: MessageBubble and StreamingBubble use it with 48 dp of padding on the
 * side away from their alignment. ErrorBubbleContent, TypingIndicator, EmptyChatState and
 * NoModelBanner draw the error, waiting, empty and no-model states. effect, chatTitleBlock and
 * topBarActionsBlock cast or wrap lambdas into the types Compose's APIs take, and InputPlaceholder
 * picks the input field's hint from the state.
 */
package app.chat

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.session.ChatSession
import com.quarorio.xirea.data.model.Message
import kotlinx.coroutines.CoroutineScope

/** The chat screen (routes "chat/{chatId}" and, with a null or non-positive [chatId], "chat/new"). */
@Composable
fun ChatScreen(viewModel: ChatViewModel, chatId: Long?, onNavigateBack: () -> Unit, onNavigateToModels: () -> Unit) {
    val context = LocalContext.current
    // The State object, not its value, is handed to children, so each child reads the newest
    // ChatUiState when it recomposes.
    val uiState = viewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Remembered so the snackbar effect and the snackbar host below share one SnackbarHostState
    // across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // Saved, so the typed draft survives configuration changes and process recreation.
    val draft = rememberSaveable { mutableStateOf("") }
    // The session is the key of the DisposableEffect below, so that effect is set up once for the
    // session's lifetime.
    val session = remember { ChatSession(context) }
    val isListening = session.listeningFlow.collectAsState()
    val pendingText = session.pendingText.collectAsState()
    val pendingMessage = session.pendingMessage.collectAsState()
    // The permission result, true or false, goes to DisposableEffectCallback kind 0 together with
    // the session.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        DisposableEffectCallback(session, 0).invoke(granted)
    }

    // The chat is opened once per visit; coming back from Models only refreshes the model status.
    var opened by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(chatId) {
        // Because opened is saved, a restored screen skips loadChat. On the first run chatId is
        // passed as is, null included.
        if (opened) viewModel.refreshModelStatus() else viewModel.loadChat(chatId)
        opened = true
    }
    // DisposableEffect calls its block with the DisposableEffectScope as this, and the block must
    // return a DisposableEffectResult, hence the cast.
    DisposableEffect(session) { DisposableEffectCallback(session, 1).invoke(this) as DisposableEffectResult }
    // Keyed on the message count and the streamed text, so it relaunches on each stored message
    // and on each streamed chunk.
    LaunchedEffect(uiState.value.messages.size, uiState.value.streamingText, block = effect(ScrollToBottomEffect(scope, uiState, listState, null)))
    // Relaunches whenever the session's pendingText changes, and the effect is given the draft to
    // write into.
    LaunchedEffect(pendingText.value, block = effect(SearchQueryEffect(pendingText, session, draft, null)))
    // Relaunches on each new pendingMessage, and the effect is given the SnackbarHostState shared
    // with the snackbar host.
    LaunchedEffect(pendingMessage.value, block = effect(SnackbarEffect(pendingMessage, scope, session, snackbarHostState, null)))

    // The Scaffold's padding is applied by ChatScreenBody, which is built from every state holder
    // and then invoked with that padding.
    Scaffold(
        topBar = { ScreenChromeContent(uiState, onNavigateBack, onNavigateToModels, 0).invoke(currentComposer, 0) },
        snackbarHost = { SnackbarContent(snackbarHostState, 0).invoke(currentComposer, 0) },
    ) { padding ->
        ChatScreenBody(listState, uiState, isListening, session, viewModel, context, launcher, draft)(padding)
    }
}

/** A compiled LaunchedEffect block (a Java SuspendLambda) as LaunchedEffect takes it. */
@Suppress("UNCHECKED_CAST")
private fun effect(block: Any): suspend CoroutineScope.() -> Unit = block as suspend CoroutineScope.() -> Unit

/** ChatTitleLambda as the composable block ScreenChromeContent hands to TopAppBar's title. */
fun chatTitleBlock(chatState: State<ChatUiState>): Any = body { ChatTitleLambda(chatState)() }

/** TopBarActionsLambda as the composable block ScreenChromeContent hands to TopAppBar's actions. */
fun topBarActionsBlock(onClick: () -> Unit, chatState: State<ChatUiState>): Any =
    scopedBody<RowScope> { TopBarActionsLambda(onClick, chatState)(this) }

/** The input bar; ChatInputBarContent is its body. */
@Composable
fun ChatInputContent(
    uiState: State<ChatUiState>,
    actions: ChatViewModel,
    voiceInput: ChatSession,
    context: Context,
    showIndicator: State<Boolean>,
    registry: ActivityResultLauncher<String>,
    draft: MutableState<String>,
) = ChatInputBarContent(uiState, actions, voiceInput, context, showIndicator, registry, draft).invoke(currentComposer, 0)

/** The input field's placeholder, worded after the chat's state. */
class InputPlaceholder(val uiState: State<ChatUiState>, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // body turns the composable block into a (Composer, Int) function, which is then called
        // with this invocation's composer and changed flags.
        body {
            val state = uiState.value
            Text(
                when {
                    // Order decides the hint: the missing model wins, so isModelLoaded false with
                    // isGenerating true shows "Load a model to start chatting".
                    !state.isModelLoaded -> "Load a model to start chatting"
                    state.isGenerating -> "Generating..."
                    else -> "Type a message..."
                },
            )
        }(composer, changed)
    }
}

/** A stored message: the user's on the right, the assistant's (Markdown, with copy) on the left. */
@Composable
fun MessageBubble(message: Message) {
    val isOwn = message.isFromUser
    // The 48 dp gap sits on the side away from the bubble: a user message gets start padding and
    // is pushed to the end, a reply gets end padding.
    Bubble(
        isOwn = isOwn,
        isError = false,
        modifier = if (isOwn) Modifier.padding(start = 48.dp) else Modifier.padding(end = 48.dp),
    ) { MessageBubbleContent(isOwn, message, LocalContext.current)() }
}

/** The reply while it streams in. */
@Composable
fun StreamingBubble(text: String) {
    // A reply still streaming is laid out like a stored reply: start-aligned, with a 48 dp gap at
    // the end.
    Bubble(isOwn = false, isError = false, modifier = Modifier.padding(end = 48.dp)) {
        GeneratingBubbleContent(text = text)()
    }
}

/** A rounded bubble, aligned to the end for the user's own messages. */
@Composable
fun Bubble(isOwn: Boolean, isError: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // fillMaxWidth is needed; without it the Row is only as wide as the bubble and Arrangement.End
    // could not push own messages right.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = if (isOwn) Arrangement.End else Arrangement.Start,
    ) {
        Surface(
            shape = RoundedCornerShape(18.dp),
            color = when {
                // isError is tested first, so an error bubble gets errorContainer even when isOwn
                // is true.
                isError -> MaterialTheme.colorScheme.errorContainer
                isOwn -> MaterialTheme.colorScheme.primary
                else -> MaterialTheme.colorScheme.surfaceVariant
            },
            content = content,
        )
    }
}

/** A failed generation's message. */
@Composable
fun ErrorBubbleContent(text: String) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, and the text beside it carries the message.
        // onErrorContainer matches Bubble's errorContainer background when isError is set.
        Icon(Icons.Default.Warning, null, Modifier.size(18.dp), tint = MaterialTheme.colorScheme.onErrorContainer)
        Spacer(Modifier.width(8.dp))
        Text(text, color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Pulsing dots: a reply is on its way. */
@Composable
fun TypingIndicator() {
    val transition = rememberInfiniteTransition(label = "typing")
    // The alpha runs from 0.3 to 1 over 500 ms and back in reverse, so one full pulse takes 1000
    // ms and then repeats.
    val alpha by transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(500), RepeatMode.Reverse),
        label = "typing_alpha",
    )
    Text(
        text = "\u2022\u2022\u2022",
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).alpha(alpha),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/** The welcome card of a chat without messages. */
@Composable
fun EmptyChatState() {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The welcome card lambda gets this Column's ColumnScope, so its children stack centred
        // horizontally.
        WelcomeCardLambda.lambda(this)
    }
}

/** The no-model warning (the banner's row). */
@Composable
fun NoModelBanner() = NoModelWarningComposable()
