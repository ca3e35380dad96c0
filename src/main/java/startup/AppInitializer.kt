package startup

import app.ai.load.AiEngine
import app.chat.ChatViewModel
import app.chat2.ChatViewModel as HomeViewModel
import com.quarorio.xirea.XireaApplication
import com.quarorio.xirea.ai.LlamaCpp
import com.quarorio.xirea.data.database.XireaDatabase
import com.quarorio.xirea.data.download.ModelDownloader
import com.quarorio.xirea.data.preferences.UserPreferences
import com.quarorio.xirea.data.repository.ChatRepository
import com.quarorio.xirea.data.repository.ModelRepository

/** Builds XireaApplication's dependency number [index] from the ones before it. */
class AppInitializer(private val app: XireaApplication, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> XireaDatabase.build(app)
        1 -> ChatRepository(app.database.chatDao(), app.database.messageDao())
        2 -> ModelRepository(app, app.database.aiModelDao())
        3 -> UserPreferences(app)
        4 -> LlamaCpp()
        5 -> AiEngine(app.llamaCpp)
        6 -> ChatViewModel(app.chatRepository, app.modelRepository, app.aiEngine)
        7 -> HomeViewModel(app.chatRepository, app.aiEngine)
        else -> ModelDownloader(app)
    }
}
