package app.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// The lambda bodies ChatComposableSingletons (Java) wraps, under the names it reads them by.

object TextButtonComposables {
    @JvmField val LAMBDA_2 = scopedBody<RowScope> { Label() }
    @JvmField val LAMBDA_5 = scopedBody<RowScope> { StopLabel() }
    @JvmField val LAMBDA_6 = scopedBody<LazyItemScope> { Item() }
    @JvmField val LAMBDA_7 = scopedBody<LazyItemScope> { TypingIndicatorItem() }
}

object NoModelWarningComposable : (Composer, Int) -> Unit by body({ NoModelWarningComposable() })

object CopyIconComposable : (Composer, Int) -> Unit by body({ CopyIconComposable() })

object SurfaceAnimatedVisibility :
    (AnimatedVisibilityScope, Composer, Int) -> Unit by scopedBody<AnimatedVisibilityScope>({ SurfaceAnimatedVisibility() })

/** [content] as the (Composer, Int) function the Compose compiler makes of it. */
@Suppress("UNCHECKED_CAST")
internal fun body(content: @Composable () -> Unit) = content as (Composer, Int) -> Unit

/** A plain (scope, Composer, Int) function: a ComposableLambda's block of that arity must be one. */
internal fun <S> scopedBody(content: @Composable S.() -> Unit) = object : (S, Composer, Int) -> Unit {
    override fun invoke(scope: S, composer: Composer, changed: Int) = body { content(scope) }(composer, changed)
}
