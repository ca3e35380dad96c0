/*
 * Supplies a lazy list item that is an empty gap 88 dp high.
 */
package app.chat2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver lets it be passed directly as an item's content.
 */
val SpacerItemContent: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(88.dp))
}
