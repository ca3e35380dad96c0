/*
 * Animates a LazyListState to targetItem, clamping negative targets to index 0, so -1 scrolls to
 * the top.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToItemContinuation(
    val listState: LazyListState,
    val targetItem: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val index = if (targetItem < 0) 0 else targetItem
        listState.animateScrollToItem(index = index)
    }
}
