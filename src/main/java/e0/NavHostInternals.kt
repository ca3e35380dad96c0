package e0

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

/** Stands for the internal `onDispose` result of navigation-compose's `NavHost` lifecycle effect. */
class z_2 : DisposableEffectResult {
    override fun dispose() {}
}

/** Stands for an internal navigation-compose lambda over a State and an `i`. */
class q_2(val kind: Int, val state: State<*>, val owner: i)

/** Stands for an internal navigation-compose object passed to `q_2`. */
class i
