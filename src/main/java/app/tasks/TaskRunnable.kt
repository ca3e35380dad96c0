/*
 * Runs one of five small jobs chosen by mode. It can deliver a retrieved Typeface to a font
 * callback, add a lifecycle observer built from a back press dispatcher to an activity, or
 * schedule a delayed job on the main looper. It can also pass a table list to invalidation
 * observers, or run a Runnable followed by a cleanup call. Any mode above 3 takes the last branch.
 */
package app.tasks

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.core.content.res.ResourcesCompat.FontCallback as FontRetrievalCallback
import androidx.room.InvalidationTracker
import java.util.Random

class TaskRunnable(val mode: Int, val target: Any, val argument: Any) : Runnable {

    override fun run() {
        when (mode) {
            0 -> (target as FontRetrievalCallback).onFontRetrieved(argument as Typeface)

            1 -> {
                val owner = target as ComponentActivity
                val param = argument as OnBackPressedDispatcher
                val observer = b.f_2(param, owner)
                owner.lifecycle.addObserver(observer)
            }

            2 -> {
                // On API 28 and later the handler comes from f0.h_2.a instead of the plain
                // constructor, and both versions post to the main looper.
                val handler: Handler =
                    if (Build.VERSION.SDK_INT >= 28) f0.h_2.a(
                        Looper.getMainLooper()
                    )
                    else Handler(Looper.getMainLooper())
                // Random delay between 5000 and 5999 ms
                val delay = Random().nextInt(maxOf(1000, 1)) + 5000
                handler.postDelayed(
                    f0.f_2(
                        argument as Context,
                        0
                    ), delay.toLong()
                )
            }

            3 -> {
                val source = target as g0.E_2
                val tables = argument as Array<String>
                val invalidationTracker = source.a
                // The observers receive a copy, so none of them can change the caller's array.
                val validatedTables = tables.copyOf()
                // Holding the lock on k while iterating stops other code that also locks k from
                // changing the map during the loop. Observers of type g0.B_2 are skipped.
                synchronized(invalidationTracker.k) {
                    for (entry in invalidationTracker.k) {
                        val observer = entry.key as InvalidationTracker.Observer
                        if (observer !is g0.B_2) {
                            (entry.value as g0.y_2).b(validatedTables)
                        }
                    }
                }
            }

            else -> {
                val runnable = target as Runnable
                val cleanup = argument as g0.Q
                // finally makes cleanup.a() run even when the runnable throws, and the exception
                // still propagates afterwards.
                try {
                    runnable.run()
                } finally {
                    cleanup.a()
                }
            }
        }
    }
}
