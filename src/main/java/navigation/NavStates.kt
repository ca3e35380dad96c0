package navigation

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph

/** Stands for navigation's `NavController` where its private state is read: `g` back stack, `f()` graph, `o` lifecycle owner, `s` observer. */
class NavControllerState(val graph: NavGraph, val s: LifecycleObserver) {
    val g = BackStack()
    var o: LifecycleOwner? = null

    fun f(): NavGraph = graph

    /** The back stack; `j()` is `lastOrNull()`. */
    class BackStack {
        val entries: MutableList<NavBackStackEntry> = ArrayList()

        fun j(): NavBackStackEntry? = entries.lastOrNull()
    }
}

/** Stands for navigation's `NavOptionsBuilder` where its private state is set: `a` animations, `d` pop-up-to id, `e` flag. */
class NavOptionsState {
    val a = Anim()
    var d = -1
    var e = false

    /** Stands for the enter (`f`) and exit (`g`) animations of `NavOptions.Builder`. */
    class Anim {
        var f = -1
        var g = -1
    }
}
