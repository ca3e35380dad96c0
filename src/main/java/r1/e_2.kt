package r1

import android.os.Handler

/** Stands for kotlinx-coroutines-android's internal `HandlerContext`; `b` is its handler. */
class e_2(@JvmField val b: Handler)
