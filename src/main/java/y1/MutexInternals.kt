package y1

/** Stands for kotlinx.coroutines' private `MutexImpl.CancellableContinuationWithOwner`; `c` is its owner. */
class b_2(@JvmField val c: Any?)

/** Stands for kotlinx.coroutines' internal `MutexImpl`; `e` is `unlock(owner)`. */
class c_2 {
    fun e(owner: Any?) {}
}
