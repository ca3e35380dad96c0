package q1

/** Stands for the internal kotlinx.coroutines `Runnable` (a timeout coroutine) handed to `Delay.invokeOnTimeout`. */
class v0_2 : Runnable {
    override fun run() {}
}
