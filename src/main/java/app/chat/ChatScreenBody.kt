/*
 * Lays out the chat screen as one column: a fading banner while the model is not loaded, a
 * listening indicator, the scrolling message list, and the input bar on a raised surface at the
 * bottom. Every part reads uiState.value while composing, so a new ChatUiState decides which list
 * items exist. The messages, isGenerating, streamingText and error fields choose these items. The
 * constructor only holds states and collaborators. invoke takes the scaffold's padding and must
 * run inside composition. The input bar receives the same uiState, showIndicator, draft,
 * voiceInput and launcher, so it and the list always see the same state.
 */
package app.chat

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.activity.result.ActivityResultLauncher
import app.session.ChatSession

/**
 * listState comes from the caller, so the scroll position lives outside this object and is shared
 * with whatever else holds that state. draft is a MutableState that the input bar can write and
 * that survives this object being rebuilt.
 */
class ChatScreenBody(
    val listState: LazyListState,
    val uiState: State<ChatUiState>,
    val showIndicator: State<Boolean>,
    val voiceInput: ChatSession,
    val actions: ChatViewModel,
    val context: Context,
    val registry: ActivityResultLauncher<String>,
    val draft: MutableState<String>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Shown until the model is ready
            AnimatedVisibility(
                visible = !uiState.value.isModelLoaded,
                enter = fadeIn(),
                exit = fadeOut(),
            ) { SurfaceAnimatedVisibility() }

            // Visibility follows showIndicator alone and is independent of isModelLoaded, so the
            // banner and the listening indicator can both be shown at once.
            AnimatedVisibility(visible = showIndicator.value) {
                AnimatedListeningSurface(viewModel = voiceInput)(this, currentComposer, 0)
            }

            // weight(1f) gives the list whatever height is left after the banners and the input
            // bar. Without it the list would take its full content height and push the input bar
            // off screen.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Keying by id keeps each bubble's state and scroll position when messages are
                // added or removed. LazyColumn requires keys to be unique, so duplicate ids throw.
                // The welcome card while the chat is empty (LazyListContentLambda kind 0 builds the same).
                if (uiState.value.messages.isEmpty() && !uiState.value.isGenerating) item { Item() }
                // Messages are drawn in list order, after the welcome item when it is present.
                items(uiState.value.messages, key = { it.id }) { message ->
                    MessageBubble(message = message)
                }

                // This condition and the typing-indicator condition below split the generating
                // state. For example, isGenerating=true with streamingText="" shows only the
                // indicator, and once streamingText is "Hi" only this bubble shows.
                if (uiState.value.isGenerating && uiState.value.streamingText.isNotEmpty()) {
                    item {
                        // The 48dp end padding keeps model bubbles from reaching the right edge.
                        // This separates them visually from the user's own bubbles.
                        Bubble(
                            isOwn = false,
                            isError = false,
                            modifier = Modifier.padding(end = 48.dp),
                        ) {
                            // A new GeneratingBubbleContent is built with the current text and
                            // invoked at once. Because uiState.value is read inside this item,
                            // each streamed token recomposes the bubble.
                            GeneratingBubbleContent(text = uiState.value.streamingText)()
                        }
                    }
                }
                // Before the first token arrives, the typing indicator shows instead.
                if (uiState.value.isGenerating && uiState.value.streamingText.isEmpty()) item { TypingIndicatorItem() }

                // The error item is added after the messages and any generating item. It is not
                // excluded by isGenerating, so it can appear together with them.
                if (uiState.value.error != null) {
                    item {
                        Bubble(
                            isOwn = false,
                            isError = true,
                            modifier = Modifier.padding(end = 48.dp),
                        ) { ErrorBubbleContent(text = uiState.value.error.orEmpty()) }
                    }
                }
            }

            Surface(
                color = MaterialTheme.colorScheme.surface,
                shadowElevation = 8.dp,
            ) {
                ChatInputContent(
                    uiState = uiState,
                    actions = actions,
                    voiceInput = voiceInput,
                    context = context,
                    showIndicator = showIndicator,
                    registry = registry,
                    draft = draft,
                )
            }
        }
    }
}
