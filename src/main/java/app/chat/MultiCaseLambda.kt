/*
 * Packs many one-argument callbacks into one class and picks the behaviour by kind, reading first
 * and second as whatever that kind needs. The kinds cover item key lookups, a failure handler,
 * navigation options and lifecycle setup, a compiled SQL statement, or cancellation. The
 * three-argument constructor sets kind directly, while the query constructor fixes kind 7. Each
 * branch casts its inputs, so a kind paired with the wrong payload throws ClassCastException.
 */
package app.chat

import android.os.CancellationSignal
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.Job
import navigation.NavControllerState
import navigation.NavOptionsState

class MultiCaseLambda : (Any?) -> Any? {
    /**
     * Values 0 to 7 select a branch, and any other value falls to the cancelling else branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(query: g0.f_2, block: Function1<*, *>) {
        this.kind = 7
        this.first = query
        this.second = block
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        val first = this.first
        val second = this.second
        return when (kind) {
            // Kinds 0, 1 and 2 are identical: the integer argument indexes the list in second, and
            // that element goes to the selector in first.
            0 -> (first as ItemKeySelector).invoke(
                (second as List<*>)[(o as Number).toInt()],
            )

            1 -> (first as ItemKeySelector).invoke(
                (second as List<*>)[(o as Number).toInt()],
            )

            2 -> (first as ItemKeySelector).invoke(
                (second as List<*>)[(o as Number).toInt()],
            )

            3 -> {
                val e = o as Throwable
                (first as P.L_2).invoke(e)
                val holder = second as I0.g_2
                (holder.c as s1.e_2).j(e, false)
                // Hand every element still queued to the handler together with the cause
                while (true) {
                    // The loop ends when i() returns null or an s1.k_2 instance, which is treated
                    // the same as null.
                    var element: Any? = (holder.c as s1.e_2).i()
                    if (element is s1.k_2) {
                        element = null
                    }
                    if (element == null) break
                    P.M_2.b.invoke(element, e)
                }
                Unit
            }

            4 -> {
                val builder = o as NavOptionsState
                val anim = builder.a
                anim.f = 0
                anim.g = 0
                val node = first as NavDestination
                if (node is NavGraph) {
                    val navController = second as NavControllerState
                    // True only when the current entry's parent graph lies outside this graph's
                    // hierarchy, and only then is d set to the start destination's id and e to
                    // true.
                    val changingGraphs = node.hierarchy.none {
                        it == (navController.g.j() as NavBackStackEntry?)?.destination?.parent
                    }
                    if (changingGraphs) {
                        val last = navController.f().findStartDestination()
                        builder.d = last.id
                        builder.e = true
                    }
                }
                Unit
            }

            5 -> {
                val navController = first as NavControllerState
                val owner = second as LifecycleOwner
                // Moving the shared observer s from the old owner to the new one keeps it
                // registered with a single lifecycle, and passing the same owner again changes
                // nothing.
                if (owner != navController.o) {
                    val previousOwner = navController.o
                    val observer = navController.s
                    previousOwner?.lifecycle?.removeObserver(observer)
                    navController.o = owner
                    owner.lifecycle.addObserver(observer)
                }
                e0.z_2()
            }

            6 -> e0.q_2(
                1,
                first as State<*>,
                second as e0.i,
            )

            7 -> {
                val query = first as g0.f_2
                val statement = (o as SupportSQLiteDatabase).compileStatement(query.b)
                query.d.forEachIndexed { index, arg ->
                    val position = index + 1
                    when (arg) {
                        null -> statement.bindNull(position)
                        is Long -> statement.bindLong(position, arg)
                        is Double -> statement.bindDouble(position, arg)
                        is String -> statement.bindString(position, arg)
                        is ByteArray -> statement.bindBlob(position, arg)
                    }
                }
                (second as (Any?) -> Any?).invoke(statement)
            }

            else -> {
                (first as CancellationSignal).cancel()
                (second as Job).cancel(null)
                Unit
            }
        }
    }
}
