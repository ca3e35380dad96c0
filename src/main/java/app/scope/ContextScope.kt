package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine scope that cancels the job of its context when closed.
 */
class ContextScope(override val coroutineContext : CoroutineContext) : AutoCloseable ,
    CoroutineScope {

    /**
     * Closing does nothing when the context holds no Job.
     */
    override fun close() { coroutineContext.get(Job)?.cancel() }
}
