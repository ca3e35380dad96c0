package app.chat

import android.os.CancellationSignal
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner

/**
 * One class serves several callbacks. kind selects the branch, and the meaning and type of first
 * and second depend on it; a mismatched pair fails with a cast exception.
 */
class MultiCaseLambda : (Any?) -> Any? {
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * This constructor always produces kind 7, binding the query's arguments before running block.
     */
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
            // Kinds 0 to 2 behave the same: o is an index into second, and an out-of-range index
            // throws.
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
                    // An s1.k_2 result counts as no element and ends the loop, like null.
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
                val builder = o as d0.I_2
                val anim = builder.a
                anim.f = 0
                anim.g = 0
                val node = first as d0.z_2
                if (node is d0.B_2) {
                    val navController = second as d0.E_2
                    val changingGraphs = d0.g_2.b(node).none {
                        it == (navController.g.j() as d0.k_2?)?.c?.c
                    }
                    if (changingGraphs) {
                        val last = generateSequence<d0.z_2>(navController.f(), d0.b_2.j).last()
                        builder.d = last.g
                        builder.e = true
                    }
                }
                Unit
            }

            // The observer moves only when the owner changes. It is removed from the old owner
            // before being added to the new one, so repeating the call with the same owner never
            // registers it twice.
            5 -> {
                val navController = first as d0.E_2
                val owner = second as LifecycleOwner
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
                val statement = (o as j0.a_2).k(query.b)
                // Bind positions are 1-based: index 0 binds position 1. Arguments of any type
                // other than null, Long, Double, String or ByteArray are not bound.
                query.d.forEachIndexed { index, arg ->
                    val position = index + 1
                    when (arg) {
                        null -> statement.m(position)
                        is Long -> statement.r(position, arg)
                        is Double -> statement.i(arg, position)
                        is String -> statement.f(position, arg)
                        is ByteArray -> statement.v(position, arg)
                    }
                }
                (second as (Any?) -> Any?).invoke(statement)
            }

            else -> {
                (first as CancellationSignal).cancel()
                (second as q1.C_2).cancel(null)
                Unit
            }
        }
    }
}
