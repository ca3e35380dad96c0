/*
 * Adapts composable objects built elsewhere to Kotlin slot types and draws the home screen's two
 * card kinds. HomeSection is a chat row with tap, long-press and a two-item menu. HomeItem is the
 * model status card. HomeScreenContent is the entry for a caller that already holds a Composer,
 * and it delegates to HomeSectionContent. The JvmName annotation exposes these top-level functions
 * to Java under the class name HomeScreenContent.
 */
@file:JvmName("HomeScreenContent")

package app.chat2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The Java composable lambdas here (HomeComposableSingletons, HomeButtonRow, ...) as Kotlin slot content. */
@Suppress("UNCHECKED_CAST")
internal fun asComposable(block: Any): @Composable () -> Unit =
    { (block as (Composer, Int) -> Any?).invoke(currentComposer, 0) }

/**
 * block must be a ComposableLambda, which is called with the RowScope receiver, the current
 * composer and changed flags 0; any other type fails the cast.
 */
internal fun asRowContent(block: Any): @Composable RowScope.() -> Unit =
    { (block as ComposableLambda).invoke(this, currentComposer, 0) }

/** A chat row: tap opens the chat, long press (or the menu's Delete) asks to delete it. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeSection(chat: ChatWithPreview, onClick: () -> Unit, onLongClick: () -> Unit) {
    // Each row remembers its own menu state, starting closed. The card content receives it and the
    // menu below reads it.
    val menuExpanded = remember { mutableStateOf(false) }
    // The Box stacks the card and the DropdownMenu, so the menu opens anchored to this row.
    Box(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
        // Clipping to the card's shape before combinedClickable keeps the press ripple inside the
        // rounded corners.
        Card(
            modifier = Modifier.fillMaxWidth().clip(CardDefaults.shape)
                .combinedClickable(onClick = onClick, onLongClick = onLongClick),
            content = ChatListItemCardContent(chat, menuExpanded),
        )
        // Dismissal goes through SetBooleanStateAction kind 0 on the same state that expands the
        // menu.
        DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { SetBooleanStateAction(menuExpanded, 0).invoke() }) {
            // Each item closes the menu first and then runs the row's callback. Open reuses the
            // tap action.
            DropdownMenuItem(
                text = asComposable(HomeComposableSingletons.chatMenuItemTextLambda),
                onClick = { menuExpanded.value = false; onClick() },
                leadingIcon = asComposable(HomeComposableSingletons.chatIconLambda),
            )
            // Delete reuses the long-press callback, so both paths lead to the same delete
            // request.
            DropdownMenuItem(
                text = asComposable(HomeComposableSingletons.deleteMenuItemTextLambda),
                onClick = { menuExpanded.value = false; onLongClick() },
                leadingIcon = asComposable(HomeComposableSingletons.deleteIconButtonLambda),
            )
        }
    }
}

/** The model status card: the loaded model's name, or that none is loaded; a tap opens Models. */
@Composable
fun HomeItem(isModelLoaded: Boolean, title: String, onClick: () -> Unit) {
    // Card's onClick overload makes the whole card the tap target, with no separate clickable
    // modifier.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Medium)
            Text(
                if (isModelLoaded) "Model loaded" else "Tap to select a model",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/** ChatItemContent (mode 0) draws a row with its own composer: the restart block calls HomeSection. */
fun HomeScreenContent(
    chatWS: ChatWithPreview,
    onChatClick: () -> Unit,
    onChatLongPress: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // The same changed value goes both to HomeSectionContent's constructor and to its invoke call.
    HomeSectionContent(chatWS, onChatClick, onChatLongPress, changed).invoke(composer, changed)
}
