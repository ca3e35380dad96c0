package app.chat2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Texts that HomeComposableSingletons wraps: the New Chat button label, dialog titles, empty state. */
object HomeLambdas {
    @JvmField
    val newChatButtonText: @Composable () -> Unit = { Text("New Chat") }

    @JvmField
    val deleteDialogTitle: @Composable () -> Unit = { Text("Delete chat?") }

    @JvmField
    val clearAllDialogTitle: @Composable () -> Unit = { Text("Clear all chats?") }

    @JvmField
    val emptyStateTitle: @Composable () -> Unit = {
        Text("No chats yet", style = MaterialTheme.typography.titleMedium)
    }
}

/** Dialog button texts (TextButton content) and the chat row's menu item texts. */
object HomeDialogComposables {
    @JvmField
    val confirmText = RowContent { Text("Delete") }

    @JvmField
    val dismissText = RowContent { Text("Cancel") }

    @JvmField
    val clearAllText = RowContent { Text("Clear All") }

    @JvmField
    val cancelText = RowContent { Text("Cancel") }

    @JvmField
    val chatMenuItemText: @Composable () -> Unit = { Text("Open") }

    @JvmField
    val deleteMenuItemText: @Composable () -> Unit = { Text("Delete") }
}

/** Content of the home screen's Clear All button. */
object ModelCardButtons {
    @JvmField
    val instance = RowContent(ClearAllButtonContent)
}

/**
 * Button content that composableLambdaInstance can wrap. A Kotlin composable lambda is itself a
 * ComposableLambda, which Kotlin's cast counts as a two-parameter function, so a wrapper calling it
 * with a RowScope fails; this calls it through ComposableLambda instead.
 */
class RowContent(private val content: @Composable RowScope.() -> Unit) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}
