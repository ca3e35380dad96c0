package app.ui.models

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// The static texts of the models screen, which ModelsScreenComposables wraps once each.

/**
 * A composable body with a receiver (RowScope, LazyItemScope) as a plain three-argument function.
 * composableLambdaInstance calls its block as a function of that arity, and a composable lambda,
 * itself a ComposableLambda, passes Kotlin's arity check only as a two-argument function.
 */
class ScopedContent<S>(content: @Composable S.() -> Unit) : (Any?, Composer, Int) -> Any? {
    private val lambda = content as ComposableLambda

    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? = lambda.invoke(scope, composer, changed)
}

/** The list header (listHeader). */
object AvailableModelsHeader {
    @JvmField
    val instance = ScopedContent<LazyItemScope> {
        Text(
            "Available Models",
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/** Room below the last card (listFooter). */
object ListSpacer {
    @JvmField
    val instance = ScopedContent<LazyItemScope> { Spacer(Modifier.height(24.dp)) }
}

object ScreenLambdas {
    /** The delete dialog's confirm button. */
    @JvmField
    val lambdaSixBody = ScopedContent<RowScope> { Text("Delete") }

    /** The delete dialog's dismiss button. */
    @JvmField
    val lambdaSevenBody = ScopedContent<RowScope> { Text("Cancel") }

    /** A downloading card's cancel button. */
    @JvmField
    val lambdaFourteenBody = ScopedContent<RowScope> { Text("Cancel") }
}

object ScreenContentLambdas {
    /** The delete dialog's title. */
    @JvmField
    val lambdaNineBody: @Composable () -> Unit = { Text("Delete Model?") }

    /** The import dialog's title. */
    @JvmField
    val lambdaTenBody: @Composable () -> Unit = { Text("Importing Model") }

    /** The import dialog has no button: it closes when the copy ends. */
    @JvmField
    val lambdaElevenBody: @Composable () -> Unit = {}
}

/** The load button of the active model. */
object LoadModelButtonContent {
    @JvmField
    val instance = ScopedContent<RowScope> { Text("Loaded") }
}

object LoadButtonContent {
    @JvmField
    val instance = ScopedContent<RowScope> { Text("Load") }
}

object DeleteButtonContent {
    @JvmField
    val instance = ScopedContent<RowScope> { Text("Delete") }
}

object DownloadButtonContent {
    @JvmField
    val instance = ScopedContent<RowScope> {
        Icon(Icons.Outlined.Download, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text("Download")
    }
}

object ModelCardButtons {
    /** The Import button's content. */
    val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text("Import Model")
    }
}
