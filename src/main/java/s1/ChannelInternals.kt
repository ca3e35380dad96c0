package s1

/** Stands for kotlinx.coroutines' internal `BufferedChannel`: `h` close, `k` trySend, `j` closeOrCancelImpl, `i` tryReceive. */
class e_2 {
    fun h(cause: Throwable?): Boolean = false

    fun k(element: Any?): Any? = null

    fun j(cause: Throwable?, cancel: Boolean): Boolean = false

    fun i(): Any? = null
}

/** Stands for kotlinx.coroutines' internal `ChannelResult.Failed`. */
class k_2
