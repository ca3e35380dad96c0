package app.about

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The About top bar's title and back icon (app/chat/AppBarActionContent.java reads them). */
object ComposableSingletons {
    @JvmField
    val backIconLambda: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

    @JvmField
    val titleLambda: @Composable () -> Unit = { Text("About") }
}
