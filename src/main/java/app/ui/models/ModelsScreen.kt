/*
 * Composes the models screen from the view model's UI state. The state flow drives the model list
 * or empty state, the import progress dialog, and the delete confirmation dialog. Errors from
 * state are shown once in a snackbar and then cleared back in the view model. The file picker
 * launcher is created here and handed to the list builder, and its results go to the caller's
 * onFilePicked. A second ModelCard overload takes an explicit composer and change flags and
 * forwards them to ModelCardContent.
 */
package app.ui.models

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Memory
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.AppBarActionContent
import app.chat.ScreenLambda
import app.chat.SnackbarContent
import com.quarorio.xirea.data.model.AIModel
import kotlinx.coroutines.flow.update

/** The Import button's file picker (GetContent). */
typealias ActivityLauncher = ActivityResultLauncher<String>

/**
 * The models screen: the RAM and storage cards, the Import button and one card per model
 * (ScreenLambda kind 2), the import progress and delete dialogs, and errors in the snackbar.
 * [onFilePicked] receives the file picker's result; [onImportDialogDismiss] is the import
 * dialog's dismiss request.
 */
@Composable
fun ModelsScreen(
    viewModel: ModelsViewModel,
    onFilePicked: (Uri?) -> Unit,
    onImportDialogDismiss: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // Each new UI state emitted by the flow recomposes the screen, including both dialogs.
    val uiState = viewModel.uiStateFlow.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // The GetContent launcher's result goes straight to onFilePicked; the launcher itself is
    // passed to the list builder as its handler, where the Import button can start it.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), onFilePicked)
    val message = uiState.value.error ?: uiState.value.importError
    // Keyed on the message text, so a new error restarts the effect. After the snackbar finishes,
    // both error fields are cleared, which makes the key null and lets the same text be shown
    // again later.
    LaunchedEffect(message) {
        if (message != null) {
            snackbarHostState.showSnackbar(message)
            viewModel.uiState.update { it.copy(error = null, importError = null) }
        }
    }
    Scaffold(
        topBar = { AppBarActionContent(2, onNavigateBack).invoke(currentComposer, 0) },
        snackbarHost = { SnackbarContent(snackbarHostState, 1).invoke(currentComposer, 0) },
    ) { padding ->
        if (uiState.value.models.isEmpty()) {
            // With no models the empty state replaces the whole list, including its header and
            // Import button.
            Box(Modifier.padding(padding)) { ModelsEmptyState() }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) { ScreenLambda(state = uiState, handler = launcher, extra = viewModel, kind = 2).invoke(this) }
        }
    }
    // The import dialog stays up as long as the state says an import is running; its confirm slot
    // is filled by lambdaEleven.
    if (uiState.value.isImporting) {
        AlertDialog(
            onDismissRequest = onImportDialogDismiss,
            confirmButton = { ModelsScreenComposables.lambdaEleven(currentComposer, 0) },
            title = { ModelsScreenComposables.lambdaTen(currentComposer, 0) },
            text = { DownloadProgressItem(uiState).Content() },
        )
    }
    // Copied to a local so the null check below smart-casts it for the text lambda, which reads
    // the name later.
    val modelToDelete = uiState.value.modelToDelete
    // Both conditions are needed; ModelAction kind 2 sets the flag and the model together, and
    // either one alone shows no dialog.
    if (uiState.value.showDeleteDialog && modelToDelete != null) {
        AlertDialog(
            onDismissRequest = ModelsClickAction(viewModel, 0) as () -> Unit,
            confirmButton = { ModelButtonContent(viewModel, 0).invoke(currentComposer, 0) },
            dismissButton = { ModelButtonContent(viewModel, 1).invoke(currentComposer, 0) },
            icon = { ModelsScreenComposables.deleteIconLambda(currentComposer, 0) },
            title = { ModelsScreenComposables.lambdaNine(currentComposer, 0) },
            text = { Text("${modelToDelete.name} will be removed from this device.") },
        )
    }
}

/** Shown while the list holds no model yet. */
@Composable
fun ModelsEmptyState() {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(Icons.Outlined.Memory, contentDescription = null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(12.dp))
        Text("No models available", style = MaterialTheme.typography.titleMedium)
    }
}

/** ModelCard for ChatItemContent mode 1, which holds the list item's composer and change flags. */
fun ModelCard(
    model: AIModel,
    isSelected: Boolean,
    isLoading: Boolean,
    loadingProgress: Int,
    isDownloading: Boolean,
    downloadProgress: Int,
    downloadedBytes: Long,
    totalBytes: Long,
    deviceTotalRamMB: Long,
    onSelect: () -> Unit,
    onDownload: () -> Unit,
    onDelete: () -> Unit,
    onCancelDownload: () -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    // The change flags are handed to ModelCardContent's constructor, while the invocation itself
    // passes 0 as its own changed argument.
    ModelCardContent(
        model, isSelected, isLoading, loadingProgress, isDownloading, downloadProgress, downloadedBytes, totalBytes,
        deviceTotalRamMB, onSelect, onDownload, onDelete, onCancelDownload, changed, changed1,
    ).invoke(composer, 0)
}
