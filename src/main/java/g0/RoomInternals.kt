package g0

import androidx.room.InvalidationTracker

/** Stands for room's internal `MultiInstanceInvalidationClient`; `a` is its invalidation tracker's state. */
class E_2(val a: TrackerState) {
    /** Stands for the internal `observerMap` (`k`) of room's `InvalidationTracker`. */
    class TrackerState {
        val k: MutableMap<InvalidationTracker.Observer, y_2> = LinkedHashMap()
    }
}

/** Stands for room's internal `InvalidationTracker.WeakObserver`. */
class B_2(tables: Array<String>) : InvalidationTracker.Observer(tables) {
    override fun onInvalidated(tables: Set<String>) {}
}

/** Stands for room's internal `InvalidationTracker.ObserverWrapper`; `b` is `notifyByTableNames`. */
class y_2 {
    fun b(tables: Array<String>) {}
}

/** Stands for room's internal `TransactionExecutor`; `a` is `scheduleNext`. */
class Q {
    fun a() {}
}

/** Stands for room's private `AutoClosingSupportSqliteStatement`: `b` is its SQL, `d` its bind arguments. */
class f_2(val b: String, val d: List<Any?>)
