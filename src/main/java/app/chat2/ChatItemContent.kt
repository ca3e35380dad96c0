/*
 * Supplies the item content for two lazy lists and a navigation host, with the mode choosing the
 * branch and first, second and third holding the data that branch reads. Mode 0 draws one chat row
 * from a list of chats. Mode 1 draws one model card from a list of models and the models UI state.
 * Any other mode draws the content for one back stack entry. The two list modes receive (scope,
 * index, composer, change flags) and use the flags to decide whether they may skip; if they do not
 * skip, they keep their click handlers in composer slots so that each handler is rebuilt only when
 * its inputs change.
 */
package app.chat2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import compat.ComposeCalls.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import compat.ComposeCalls
import app.ui.models.CancelDownloadAction
import app.ui.models.ModelAction
import app.ui.models.ModelCard
import app.ui.models.ModelsUiState
import app.ui.models.ModelsViewModel
import com.quarorio.xirea.data.model.AIModel

/**
 * The constructor values are cast differently in each mode, so values of the wrong type for the
 * chosen mode fail with ClassCastException only when the content is invoked.
 */
class ChatItemContent(
    val first: Any,
    val second: Any,
    val third: Any,
    val mode: Int,
) : (Any?, Any?, Any?, Any?) -> Unit {

    /**
     * p1 to p4 arrive untyped, and each branch casts them to a scope, an index or entry, the
     * Composer and the Int change flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (mode) {
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // dirty collects change bits for each parameter: the bits under mask 6 are for the
                // scope and the bits under mask 0x30 are for the index, and the caller may already
                // have filled either group through changed.
                var dirty = changed
                if ((changed and 6) == 0) {
                    // If the caller left the scope bits empty, 4 records that the scope changed
                    // and 2 records that it stayed the same.
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    // In the same way, 32 marks a changed index and 16 an unchanged one.
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skip when neither the scope nor the index changed
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    // Skipping keeps the row emitted earlier and its remembered handlers.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -632812321, dirty, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                        )
                    }
                    // The index must lie inside the chat list, or List.get throws
                    // IndexOutOfBoundsException.
                    val chatWithPreview = (first as List<ChatWithPreview>)[index]
                    composer.startReplaceGroup(-1907915442)
                    composer.startReplaceGroup(492647115)
                    val onChatClick = second as (Long?) -> Unit
                    // The click handler depends on both the callback and the chat, so a change in
                    // either replaces the remembered ChatItemAction. The non-short-circuit or
                    // makes both changed calls run every time, which keeps the composer's slot
                    // order stable.
                    val clickChanged = composer.changed(onChatClick) or composer.changed(chatWithPreview)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty means the slot has never been written, as on the first
                    // composition of this row.
                    if (clickChanged || onClick === Composer.Empty) {
                        onClick = ChatItemAction(onChatClick, chatWithPreview, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(492649874)
                    val viewModel = third as ChatViewModel
                    // changedInstance compares the view model by identity, while changed compares
                    // the chat with equals.
                    val longPressChanged = composer.changedInstance(viewModel) or composer.changed(chatWithPreview)
                    var onLongPress = composer.rememberedValue()
                    if (longPressChanged || onLongPress === Composer.Empty) {
                        onLongPress = ChatItemAction(viewModel, chatWithPreview, 1)
                        composer.updateRememberedValue(onLongPress)
                    }
                    composer.endReplaceGroup()
                    // The remembered values are ChatItemAction instances, which is why the casts
                    // to () -> Unit hold.
                    HomeScreenContent(
                        chatWS = chatWithPreview,
                        onChatClick = onClick as () -> Unit,
                        onChatLongPress = onLongPress as () -> Unit,
                        composer,
                        0,
                    )
                    // This closes the outer group opened before the handlers, so every start in
                    // this branch is matched.
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // This branch repeats the flag handling and skip test of mode 0; only the content
            // built after the test is different.
            1 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skip when neither the scope nor the index changed
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -632812321, dirty, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                        )
                    }
                    // The index selects an AIModel, and the same bounds rule applies as for the
                    // chat list.
                    val aIModel = (first as List<AIModel>)[index]
                    composer.startReplaceGroup(-2002600960)
                    val mutableState = third as State<ModelsUiState>
                    // Each flag is true only for the model whose id equals the id the state names,
                    // so a card shows loading or download figures only while it is the model the
                    // state is working on.
                    val isSelected = mutableState.value.selectedModelId == aIModel.id
                    val isLoading = mutableState.value.loadingModelId == aIModel.id
                    // Progress and byte counts fall back to 0 for every other model. For example,
                    // with downloadingModelId = 7, the card for id 3 gets isDownloading false,
                    // downloadProgress 0 and 0L for both byte counts, while card 7 gets the values
                    // from the state.
                    val loadingProgress =
                        if (mutableState.value.loadingModelId == aIModel.id) mutableState.value.loadingProgress else 0
                    val isDownloading = mutableState.value.downloadingModelId == aIModel.id
                    val downloadProgress =
                        if (mutableState.value.downloadingModelId == aIModel.id) mutableState.value.downloadProgress else 0
                    val downloadedBytes =
                        if (mutableState.value.downloadingModelId == aIModel.id) mutableState.value.downloadedBytes else 0L
                    val totalBytes =
                        if (mutableState.value.downloadingModelId == aIModel.id) mutableState.value.totalBytes else 0L
                    val deviceTotalRamMB = mutableState.value.deviceTotalRamMB
                    composer.startReplaceGroup(-2142785441)
                    val viewModel = second as ModelsViewModel
                    // Select, download and delete each remember their own ModelAction, differing
                    // only in mode 0, 1 or 2, and each is rebuilt when the view model instance or
                    // the model changes.
                    val selectChanged = composer.changedInstance(viewModel) or composer.changed(aIModel)
                    var onSelect = composer.rememberedValue()
                    if (selectChanged || onSelect === Composer.Empty) {
                        onSelect = ModelAction(viewModel, aIModel, 0)
                        composer.updateRememberedValue(onSelect)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-2142783295)
                    val downloadChanged = composer.changedInstance(viewModel) or composer.changed(aIModel)
                    var onDownload = composer.rememberedValue()
                    if (downloadChanged || onDownload === Composer.Empty) {
                        onDownload = ModelAction(
                            viewModel,
                            aIModel,
                            1
                        )
                        composer.updateRememberedValue(onDownload)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-2142781148)
                    val deleteChanged = composer.changedInstance(viewModel) or composer.changed(aIModel)
                    var onDelete = composer.rememberedValue()
                    if (deleteChanged || onDelete === Composer.Empty) {
                        onDelete = ModelAction(viewModel, aIModel, 2)
                        composer.updateRememberedValue(onDelete)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-2142778659)
                    // Cancelling takes no model, so this handler depends on the view model alone
                    // and is kept across changes to the model.
                    val cancelChanged = composer.changedInstance(viewModel)
                    var onCancelDownload = composer.rememberedValue()
                    if (cancelChanged || onCancelDownload === Composer.Empty) {
                        onCancelDownload = CancelDownloadAction(viewModel)
                        composer.updateRememberedValue(onCancelDownload)
                    }
                    composer.endReplaceGroup()
                    ModelCard(
                        model = aIModel,
                        isSelected = isSelected,
                        isLoading = isLoading,
                        loadingProgress = loadingProgress,
                        isDownloading = isDownloading,
                        downloadProgress = downloadProgress,
                        downloadedBytes = downloadedBytes,
                        totalBytes = totalBytes,
                        deviceTotalRamMB = deviceTotalRamMB,
                        onSelect = onSelect as () -> Unit,
                        onDownload = onDownload as () -> Unit,
                        onDelete = onDelete as () -> Unit,
                        onCancelDownload = onCancelDownload as () -> Unit,
                        composer,
                        0,
                        0,
                    )
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            else -> {
                // This branch has no skip test, so its body runs on every recomposition that
                // reaches it.
                val animatedContentScope = p1 as AnimatedContentScope
                val nullableNavBackStackEntry = p2 as NavBackStackEntry?
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(
                        820763100, changed, -1,
                        "androidx.navigation.compose.NavHost.<anonymous> (NavHost.kt:689)"
                    )
                }
                // Unless the flag is set, use the last equal entry of the list, or null if none
                val nullableNavBackStackEntry2: NavBackStackEntry?
                val z = (second as MutableState<Boolean>).value
                // When the flag is false, an entry that is no longer in the list gives null and
                // nothing is drawn. lastOrNull matches with equals, so the entry used is the
                // list's element, not necessarily the object passed in.
                if (z) {
                    nullableNavBackStackEntry2 = nullableNavBackStackEntry
                } else {
                    nullableNavBackStackEntry2 = (third as State<List<NavBackStackEntry?>>).value
                        .lastOrNull { it == nullableNavBackStackEntry }
                }
                // If no entry is chosen, this destination emits nothing in this composition.
                if (nullableNavBackStackEntry2 != null) {
                    val lambda = rememberComposableLambda(
                        -1263531443,
                        true,
                        e0.l_2(nullableNavBackStackEntry2, animatedContentScope),
                        composer,
                        54
                    )
                    // In this mode, first must be the SaveableStateHolder, second the Boolean flag
                    // state and third the state holding the entry list.
                    ComposeCalls.localOwnersProvider(
                        nullableNavBackStackEntry2,
                        first as SaveableStateHolder,
                        lambda,
                        composer,
                        384
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
