package app.chat

import android.content.Context
import com.quarorio.xirea.ai.GenerateCoroutine
import com.quarorio.xirea.ai.TokenStreamCallback
import com.quarorio.xirea.data.model.Chat
import com.quarorio.xirea.data.model.Message
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/** The key function MultiCaseLambda kinds 0-2 apply to a list item (a ChatFunctionOne). */
typealias ItemKeySelector = (Any?) -> Any?

/** Most tokens one reply may have. */
const val MAX_REPLY_TOKENS = 512

/** Loads one chat's messages; opening another chat ends the previous collection. */
class ChatMessagesLoader(val viewModel: ChatViewModel, val chatId: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.messagesJob?.cancel()
        viewModel.messagesJob = scope.coroutineContext[Job]
        loadChatMessages(viewModel, chatId)
    }
}

/** Route "chat/new": stores a chat titled "New Chat", makes it the current chat and loads it. */
class NewChatLoader(val newChatId: Ref.LongRef, val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = viewModel.chatRepository.chatDao.insertChat(Chat(title = "New Chat"))
        newChatId.element = id
        viewModel.currentChatId = id
        ChatMessagesLoader(viewModel, id).invoke(scope)
    }
}

/**
 * Generates the assistant's reply to the chat's stored messages (the last is the user's message),
 * streaming it into the state, and stores it. A failure is shown as the state's error; Stop keeps
 * the text streamed so far.
 */
suspend fun generateResponse(viewModel: ChatViewModel, chatId: Long) {
    val engine = viewModel.aiEngine
    viewModel.generationJob = currentCoroutineContext()[Job]
    viewModel._uiState.update { it.copy(isGenerating = true, streamingText = "", error = null) }
    val transcript = StringBuilder()
    try {
        val history = viewModel.chatRepository.messageDao.getMessagesForChat(chatId).first()
        val text = Ref.ObjectRef<String?>()
        text.element = buildPrompt(history)
        val callback = TokenStreamCallback(Ref.BooleanRef(), engine, StringBuilder(), transcript, engine.stopSequences, viewModel)
        withContext(Dispatchers.IO) { GenerateCoroutine(engine, text, MAX_REPLY_TOKENS, callback).generate() }
    } catch (e: CancellationException) {
        // Stopped: what was streamed so far is stored below.
    } catch (e: Exception) {
        viewModel._uiState.update { it.copy(error = e.message ?: "Generation failed") }
    } finally {
        withContext(NonCancellable) {
            val reply = transcript.toString().trim()
            if (reply.isNotEmpty()) viewModel.chatRepository.addMessage(chatId, reply, false)
            viewModel._uiState.update { it.copy(isGenerating = false, streamingText = "") }
        }
    }
}

/** "User: ..." / "Assistant: ..." turns, each line's role prefix escaped, ending with "Assistant:". */
fun buildPrompt(history: List<Message>): String = buildString {
    val escape = ChatFunctionOne(4)
    for (message in history) {
        append(if (message.isFromUser) "User: " else "Assistant: ")
        append(message.content.lines().joinToString("\n") { escape(it) as String })
        append('\n')
    }
    append("Assistant:")
}

/** The copy button under a reply. */
fun copyMessage(context: Context, message: Message) {
    ChatActionLambda(0, context, message).invoke()
}
