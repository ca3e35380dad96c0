/*
 * It is declared on AnimatedVisibilityScope, so it can only be called within an AnimatedVisibility
 * block, which animates the banner in and out.
 */
package app.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Animated-visibility content: the full-width banner surface holding
 * the no-model warning.
 */
@Composable
fun AnimatedVisibilityScope.SurfaceAnimatedVisibility() {
    // The tertiaryContainer background pairs with the onTertiaryContainer colors used in the
    // warning row.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.tertiaryContainer,
        content = { NoModelWarningComposable() },
    )
}
