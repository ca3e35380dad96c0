package compose

/** Stands for activity-compose's `BackHandler` callback where its private `cancellables` are read. */
class BackCallback {
    val cancellables: MutableList<Cancellable> = ArrayList()
}

/** Stands for activity-compose's private `PredictiveBackHandlerCallback` (its `cancellables`). */
class PredictiveBackCallback {
    val cancellables: MutableList<Cancellable> = ArrayList()
}

/** Stands for activity's internal `Cancellable`. */
fun interface Cancellable {
    fun cancel()
}
