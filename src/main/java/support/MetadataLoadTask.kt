package support

import androidx.emoji2.text.EmojiCompat
import app.util.AppAdapter
import java.util.concurrent.ThreadPoolExecutor

/** Stands for the `doLoad` runnable of emoji2's internal `EmojiCompatInitializer.BackgroundDefaultLoader`. */
class MetadataLoadTask(
    val loader: AppAdapter,
    val callback: EmojiCompat.MetadataRepoLoaderCallback,
    val executor: ThreadPoolExecutor,
) : Runnable {
    override fun run() {}
}
