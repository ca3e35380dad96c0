package support

import java.util.concurrent.ThreadFactory

/** Stands for the thread factory of emoji2's internal `ConcurrencyHelpers` (threads named [name]). */
class NamedThreadFactory(val name: String) : ThreadFactory {
    override fun newThread(r: Runnable): Thread = Thread(r, name)
}
