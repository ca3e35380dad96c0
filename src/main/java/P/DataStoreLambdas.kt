package P

/** Stands for the `onComplete` lambda DataStore's internal `DataStoreImpl` gives its `SimpleActor`. */
class L_2 : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {}
}

/** Stands for the `onUndeliveredElement` lambda of DataStore's internal `DataStoreImpl` (`b` is its instance). */
object M_2 {
    val b: (Any?, Throwable) -> Unit = { _, _ -> }
}
