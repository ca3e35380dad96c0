/*
 * Draws the chat input bar as a function object that Compose calls with a composer: a row with a
 * multi-line text field, an optional microphone button and a round send button, plus a small
 * centred notice underneath. The typed text lives in the shared inputText state. The field's
 * setter writes it, and the send callbacks receive it. uiState decides which controls are enabled
 * and is read again on every recomposition. The click and send callbacks are cached with remember
 * and rebuilt only when their keys change.
 */
package app.chat

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.session.ChatSession as SpeechHelper
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat

/**
 * Holds what the bar needs from its host screen, and the object itself is the composable body, so
 * it can be passed wherever a (Composer, Int) -> Unit is expected.
 */
class ChatInputBarContent(
    val uiState: State<ChatUiState>,
    val actions: ChatViewModel,
    val chat: SpeechHelper,
    val context: Context,
    val permissionGranted: State<Boolean>,
    val permissionLauncher: ActivityResultLauncher<String>,
    val inputText: MutableState<String>,
) : (Composer, Int) -> Unit {

    /**
     * The unchecked casts cover the composable lambda and the text state, which the setter
     * receives as MutableState<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            Column(
                modifier = Modifier.padding(top = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val value = inputText.value
                    // Typing is allowed only while the model is loaded and no reply is being
                    // generated, so loaded=true with generating=true gives false and disables the
                    // field.
                    val value3 = uiState.value.isModelLoaded && !uiState.value.isGenerating
                    val roundedCornerShape = RoundedCornerShape(24.dp)
                    val colors =
                        OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
                            unfocusedBorderColor = MaterialTheme.colorScheme.outlineVariant,
                            disabledBorderColor = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
                        )
                    val keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Send,
                    )
                    // Cached per uiState and actions, so the keyboard's Send key reuses one
                    // handler across recompositions, built from the same inputText the field
                    // edits.
                    val onSend = remember(uiState, actions) { ScreenLambda(actions, inputText, uiState, 0) }
                    // The Send key calls the cached handler with the KeyboardActionScope as its
                    // argument.
                    val keyboardActions = KeyboardActions(
                        onSend = { onSend(this) },
                    )
                    // remember has no keys, so the first setter is reused on every recomposition
                    // and each keystroke writes into inputText through it.
                    val onValueChange = remember { StateSetterLambda(inputText as MutableState<Any?>, 0) }
                    // weight gives the field the row width left over after the buttons, and it
                    // grows to at most four visible lines.
                    OutlinedTextField(
                        value = value,
                        onValueChange = { onValueChange(it) },
                        modifier = Modifier.weight(1.0f),
                        enabled = value3,
                        placeholder = { InputPlaceholder(uiState, 0).invoke(currentComposer, 0) },
                        keyboardOptions = keyboardOptions,
                        keyboardActions = keyboardActions,
                        maxLines = 4,
                        shape = roundedCornerShape,
                        colors = colors,
                    )
                    // The microphone button is only offered when speech input exists and the chat accepts input
                    if (chat.recognizer != null && uiState.value.isModelLoaded && !uiState.value.isGenerating) {
                        // The permission is checked again on every recomposition, and
                        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when recording is
                        // allowed.
                        val hasPermission =
                            ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) == 0
                        // hasPermission is a key, so the callback is rebuilt after the permission
                        // is granted or revoked instead of keeping an older check.
                        val onMicClick = remember(hasPermission, permissionGranted, chat, permissionLauncher) {
                            MicToggleCallback(hasPermission, chat, permissionLauncher, permissionGranted)
                        }
                        // The tint follows the permissionGranted state passed in, not the
                        // hasPermission check above, so the two can differ until the host updates
                        // that state.
                        val microphoneContentColor =
                            if (permissionGranted.value) {
                                // The stored colour is converted to ULong because this Color
                                // constructor takes the packed value.
                                Color(AppColors.MicActive.toULong())
                            } else {
                                MaterialTheme.colorScheme.onSurfaceVariant
                            }
                        IconButton(
                            onClick = { onMicClick() },
                            modifier = Modifier.size(42.dp),
                            colors = IconButtonDefaults.iconButtonColors(
                                contentColor = microphoneContentColor,
                            ),
                        ) {
                            VoiceInputIconContent(permissionGranted).invoke(currentComposer, 0)
                        }
                        Spacer(
                            Modifier.width(4.dp),
                        )
                    }
                    // This gap is always present, so with the microphone shown the send button
                    // sits 42 + 4 + 10 dp past the text field.
                    Spacer(
                        Modifier.width(10.dp),
                    )
                    // Send needs a loaded model plus either a reply in progress or non-blank text.
                    // Loaded with text "  " gives false, loaded and generating with empty text
                    // gives true, and an unloaded model gives false whatever the text.
                    var sendEnabled = uiState.value.isModelLoaded
                    if (sendEnabled) {
                        sendEnabled = uiState.value.isGenerating || !inputText.value.isBlank()
                    }
                    val sendColors =
                        IconButtonDefaults.filledIconButtonColors(
                            containerColor = MaterialTheme.colorScheme.primary,
                            contentColor = MaterialTheme.colorScheme.onPrimary,
                            disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                            disabledContentColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                        )
                    // Keyed like the keyboard handler, so a tap and the Send key both go through
                    // callbacks built from the same actions, uiState and inputText.
                    val onSendClick = remember(uiState, actions) { ChatSendCallback(actions, uiState, inputText, 0) }
                    FilledIconButton(
                        onClick = { onSendClick() },
                        modifier = Modifier.size(48.dp),
                        enabled = sendEnabled,
                        shape = CircleShape,
                        colors = sendColors,
                    ) {
                        SendIconContent(uiState).invoke(currentComposer, 0)
                    }
                }
                // The notice sits below the row at half alpha in the small label style, whatever
                // the model state.
                Text(
                    text = "Xirea can make mistakes. Verify important info.",
                    modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        // Run the composable body with the caller's composer
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
