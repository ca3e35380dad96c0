/*
 * Implements the message data-access interface on the same Room database, in the same pattern
 * ChatDaoImpl uses for chats: each method wraps its work in a Callable and passes it to
 * CoroutinesRoom. Insert, update and the three deletes run through execute with the transaction
 * flag set. The newest-message lookup runs once through execute with a CancellationSignal. The
 * per-chat list and the count are flows that rerun whenever the messages table changes. Adapters
 * and statements are built with their own numbers, and the callables read them back through the
 * public fields.
 */
package db.dao.impl;

import android.os.CancellationSignal;

import com.quarorio.xirea.data.dao.MessageDao;
import com.quarorio.xirea.data.database.XireaDatabase_Impl;
import com.quarorio.xirea.data.model.Message;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class MessageDaoImpl implements MessageDao {
    public final XireaDatabase_Impl database;
    public final AIModelWriteAdapter deleteAdapter;
    public final SharedSqlStatement deleteAllStatement;
    public final SharedSqlStatement deleteByIdStatement;
    public final AIModelInsertAdapter insertAdapter;
    public final AIModelWriteAdapter updateAdapter;

    public MessageDaoImpl(XireaDatabase_Impl xireaDatabase) {
        this.database = xireaDatabase;
        this.insertAdapter = new AIModelInsertAdapter(xireaDatabase, 2);
        this.deleteAdapter = new AIModelWriteAdapter(xireaDatabase, 4);
        this.updateAdapter = new AIModelWriteAdapter(xireaDatabase, 5);
        // This statement serves deleteMessagesForChat, so the id bound into it is a chat id, not a
        // message id.
        this.deleteByIdStatement = new SharedSqlStatement(xireaDatabase, 4);
        this.deleteAllStatement = new SharedSqlStatement(xireaDatabase, 5);
    }

    @Override
    public Object deleteAllMessages(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ReleaseStatementCallable(this, 1), continuation);
    }

    @Override
    public Object deleteMessage(Message message, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new MessageWriteCallable(this, message, 1), continuation);
    }

    @Override
    public Object deleteMessagesForChat(long j, Continuation continuation) {
        // Kind 1 makes DeleteByIdCallable cast this DAO and run the delete in its own transaction.
        return CoroutinesRoom.execute(this.database, true, new DeleteByIdCallable(this, j, 1), continuation);
    }

    @Override
    public Object getLastMessageForChat(long j, Continuation continuation) {
        // Descending timestamp with LIMIT 1 picks the newest message: for timestamps 10, 30 and 20
        // it returns the one with 30.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE chatId = ? ORDER BY timestamp DESC LIMIT 1", 1);
        query.bindLong(1, j);
        // Runs once outside a transaction. The callable returns null when the chat has no messages
        // and releases the query itself.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MessageQueryCallable(this, query, 1), continuation);
    }

    @Override
    public Flow getMessageCount() {
        // Counts messages across all chats, not per chat, and emits again after any change to
        // messages.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"messages"}, new MessageQueryCallable(this, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM messages", 0), 2));
    }

    @Override
    public Flow getMessagesForChat(long j) {
        // Unlike the last-message query, this sorts oldest first, e.g. timestamps 10, 20, 30 in
        // that order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE chatId = ? ORDER BY timestamp ASC", 1);
        query.bindLong(1, j);
        // The chat id is bound only once here, so the flow keeps following that one chat. Each
        // change to messages reruns the same bound query, which is why it is released only in
        // finalize.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"messages"}, new MessageQueryCallable(this, query, 0));
    }

    @Override
    public Object insertMessage(Message message, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new MessageWriteCallable(this, message, 0), continuation);
    }

    @Override
    public Object updateMessage(Message message, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new MessageWriteCallable(this, message, 2), continuation);
    }
}
