package H

/** Stands for the resume `Runnable` lambda of kotlinx-coroutines-android's internal `HandlerContext.scheduleResumeAfterDelay`. */
class a_2 : Runnable {
    override fun run() {}
}
