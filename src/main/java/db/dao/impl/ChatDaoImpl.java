/*
 * Implements the chat data-access interface on the Room database by wrapping each operation in a
 * Callable and passing it to CoroutinesRoom. Inserts, updates and deletes go through execute with
 * the transaction flag set. The by-id lookup runs once through execute with a CancellationSignal.
 * The list and count queries go through createFlow, which reruns the callable whenever the chats
 * table changes. The adapters and shared statements are built once in the constructor, and the
 * callables read them back from these public fields. Each method returning Object with a
 * Continuation is a Kotlin suspend function seen from Java.
 */
package db.dao.impl;

import android.os.CancellationSignal;

import com.quarorio.xirea.data.dao.ChatDao;
import com.quarorio.xirea.data.database.XireaDatabase_Impl;
import com.quarorio.xirea.data.model.Chat;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ChatDaoImpl implements ChatDao {
    public final XireaDatabase_Impl database;
    public final AIModelWriteAdapter deleteAdapter;
    public final SharedSqlStatement deleteAllStatement;
    public final SharedSqlStatement deleteByIdStatement;
    public final AIModelInsertAdapter insertAdapter;
    public final AIModelWriteAdapter updateAdapter;

    public ChatDaoImpl(XireaDatabase_Impl xireaDatabase) {
        this.database = xireaDatabase;
        this.insertAdapter = new AIModelInsertAdapter(xireaDatabase, 1);
        this.deleteAdapter = new AIModelWriteAdapter(xireaDatabase, 2);
        this.updateAdapter = new AIModelWriteAdapter(xireaDatabase, 3);
        // DeleteByIdCallable binds the chat id into this statement as parameter 1 and runs it
        // inside its own transaction.
        this.deleteByIdStatement = new SharedSqlStatement(xireaDatabase, 2);
        this.deleteAllStatement = new SharedSqlStatement(xireaDatabase, 3);
    }

    @Override
    public Object deleteAllChats(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ReleaseStatementCallable(this, 0), continuation);
    }

    @Override
    public Object deleteChat(Chat chat, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ChatWriteCallable(this, chat, 1), continuation);
    }

    @Override
    public Object deleteChatById(long j, Continuation continuation) {
        // An id with no matching row deletes nothing and still completes normally.
        return CoroutinesRoom.execute(this.database, true, new DeleteByIdCallable(this, j, 0), continuation);
    }

    @Override
    public Flow getAllChats() {
        // The flow observes only the chats table, so changes elsewhere don't rerun it. Rows come
        // newest first: a chat with updatedAt 200 precedes one with 100. The query is not released
        // after each run, because the flow reruns the same bound query.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"chats"}, new ChatQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM chats ORDER BY updatedAt DESC", 0), 0));
    }

    @Override
    public Object getChatById(long j, Continuation continuation) {
        // The second argument matches the number of ? in the query: 1 here, 0 for the queries
        // without one.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chats WHERE id = ?", 1);
        query.bindLong(1, j);
        // The false flag runs the lookup outside a transaction. The signal lets a cancelled
        // coroutine cancel the query, and the callable releases the query after its single run.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ChatQueryCallable(this, query, 1), continuation);
    }

    @Override
    public Flow getChatCount() {
        // COUNT(*) yields one row, so the flow emits the current total, e.g. 0 for an empty table,
        // and a new total after each change to chats.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"chats"}, new ChatQueryCallable(this, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM chats", 0), 2));
    }

    @Override
    public Object insertChat(Chat chat, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ChatWriteCallable(this, chat, 0), continuation);
    }

    @Override
    public Object updateChat(Chat chat, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ChatWriteCallable(this, chat, 2), continuation);
    }
}
