/*
 * Serves two callback shapes chosen by kind. Kind 0 draws one chat message from a list at a given
 * index, and any other kind builds an SQLite cursor after binding a query's arguments.
 */
package app.chat

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import compat.FrameworkSQLiteProgram
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.quarorio.xirea.data.model.Message

class ItemCursorLambda(
    val items: Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                // p1 and p4 are ignored, p2 is the item index and p3 the composer, so index 2
                // draws the third Message.
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val message = (items as List<*>)[index] as Message
                val content: @Composable () -> Unit = { MessageBubble(message) }
                // Run the composable body with the caller's composer
                (content as (Composer, Int) -> Unit).invoke(composer, 0)
                return Unit
            }

            else -> {
                // p1 is ignored here, and the query's arguments are bound onto the framework query
                // before the cursor wraps it, so the cursor runs with values already bound.
                val cursorDriver = p2 as SQLiteCursorDriver?
                val sql = p3 as String?
                val query = p4 as SQLiteQuery
                (items as SupportSQLiteQuery).bindTo(FrameworkSQLiteProgram(query))
                return SQLiteCursor(cursorDriver, sql, query)
            }
        }
    }
}
