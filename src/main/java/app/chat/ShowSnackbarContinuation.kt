/*
 * Shows message in the given SnackbarHostState, suspending the calling coroutine until that
 * snackbar is dismissed or times out.
 */
package app.chat

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class ShowSnackbarContinuation(
    val snackbarHostState: SnackbarHostState,
    val message: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(message)
    }
}
