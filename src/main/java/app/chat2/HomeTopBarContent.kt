/*
 * Produces the home screen's top bar as a composable lambda: a TopAppBar titled "Chats" on the
 * theme background, with its two action buttons built by TopAppBarActions.
 */
package app.chat2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Neither callback is called here; leftAction ends up on the Add button and rightAction on the
 * Settings button, while the 4dp horizontal padding applies to the whole bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun HomeTopBarContent(
    leftAction: () -> Unit,
    rightAction: () -> Unit
): @Composable () -> Unit = {
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.colorScheme.background
    )
    val modifier = Modifier.padding(horizontal = 4.dp)
    TopAppBar(
        title = { Text("Chats") },
        modifier = modifier,
        colors = colors,
        actions = TopAppBarActions(leftAction, rightAction),
    )
}
