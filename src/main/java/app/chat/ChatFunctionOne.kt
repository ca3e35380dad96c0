/*
 * Maps one argument to a value chosen by kind: item ids used as list keys, a dispatcher cast,
 * role-prefix escaping, a file check, identity, or first-letter capitalisation.
 */
package app.chat

import app.chat2.ChatWithPreview
import com.quarorio.xirea.data.model.AIModel
import com.quarorio.xirea.data.model.Message
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher

class ChatFunctionOne(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Each cast throws ClassCastException on a wrong type; kinds outside 0 to 6 fall to the
        // last branch, which needs a String, e.g. "model" becomes "Model".
        when (kind) {
            0 -> return (arg as Message).id
            1 -> return (arg as ChatWithPreview).chat.id
            2 -> return (arg as AIModel).id
            // A safe cast, so a non-dispatcher argument gives null instead of throwing.
            3 -> return arg as? CoroutineDispatcher
            4 -> {
                // Escapes the colon of a leading role prefix
                var line = arg as String
                // Only the first matching prefix changes, e.g. "User: hi" becomes User\: hi with
                // one backslash.
                if (line.startsWith("User:")) {
                    line = "User\\:" + line.removePrefix("User:")
                } else if (line.startsWith("Assistant:")) {
                    line = "Assistant\\:" + line.removePrefix("Assistant:")
                } else if (line.startsWith("System:")) {
                    line = "System\\:" + line.removePrefix("System:")
                }
                return line
            }
            5 -> return arg
            6 -> return (arg as File).isFile
            else -> return (arg as String).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        }
    }
}
