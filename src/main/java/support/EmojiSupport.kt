package support

import androidx.emoji2.text.EmojiCompat
import java.util.concurrent.locks.ReentrantReadWriteLock

/** Stands for emoji2's `EmojiCompat` where its private init lock and callback set are read. */
class EmojiSupport private constructor() {
    val initLock = ReentrantReadWriteLock()
    val initCallbacks: MutableSet<EmojiCompat.InitCallback> = HashSet()

    fun getLoadState(): Int = EmojiCompat.LOAD_STATE_DEFAULT

    companion object {
        private val instance = EmojiSupport()

        @JvmStatic
        fun get(): EmojiSupport = instance
    }
}
