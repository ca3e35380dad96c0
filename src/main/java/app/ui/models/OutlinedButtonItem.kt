/*
 * Draws a full-width outlined button as a lazy list item. A click runs an ActionCallback built
 * from the ActivityLauncher. The button's inner content comes from the shared
 * ModelCardButtons.outlinedButtonContent.
 */
package app.ui.models

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ActionCallback

class OutlinedButtonItem(private val launcher: ActivityLauncher) {
    @Composable
    fun LazyItemScope.Content() {
        // The click lambda is remembered with the launcher as its key, so recompositions keep the
        // same callback until the launcher object changes. The border is the primary color at 40%
        // opacity.
        OutlinedButton(
            onClick = remember(launcher) { ActionCallback(launcher, 1) as () -> Unit },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(14.dp),
            border = BorderStroke(1.5.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.4f)),
            contentPadding = PaddingValues(vertical = 14.dp),
            content = ModelCardButtons.outlinedButtonContent
        )
    }
}
