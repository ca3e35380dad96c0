/*
 * Holds a memory icon centered in a Box, tinted for a primary-container background.
 */
package app.ui.models

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Memory
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val ModelsScreenIconLambda: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
        // The null content description leaves the icon unlabeled for accessibility services.
        Icon(Icons.Outlined.Memory, null, modifier = Modifier.size(22.dp), tint = MaterialTheme.colorScheme.onPrimaryContainer)
    }
}
