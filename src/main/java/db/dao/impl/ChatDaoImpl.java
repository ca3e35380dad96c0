package db.dao.impl;

import android.os.CancellationSignal;

import com.quarorio.xirea.data.dao.ChatDao;
import com.quarorio.xirea.data.database.XireaDatabase_Impl;
import com.quarorio.xirea.data.model.Chat;

import g0.M_2;
import g0.o_2;

/**
 * Each adapter and statement is created once and shared by every call on this DAO. The integers
 * passed differ from those MessageDaoImpl uses for the same roles.
 */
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
        this.deleteByIdStatement = new SharedSqlStatement(xireaDatabase, 2);
        this.deleteAllStatement = new SharedSqlStatement(xireaDatabase, 3);
    }

    @Override
    public Object deleteAllChats(X0.d_2 continuation) {
        return o_2.b(this.database, new ReleaseStatementCallable(this, 0), continuation);
    }

    @Override
    public Object deleteChat(Chat chat, X0.d_2 continuation) {
        return o_2.b(this.database, new ChatWriteCallable(this, chat, 1), continuation);
    }

    @Override
    public Object deleteChatById(long j, X0.d_2 continuation) {
        // Goes through DeleteByIdCallable kind 0, which requires this object to be a ChatDaoImpl.
        return o_2.b(this.database, new DeleteByIdCallable(this, j, 0), continuation);
    }

    @Override
    public t1.h_2 getAllChats() {
        // Most recently updated chats come first. A new statement is built per call and is
        // released only through the callable's finalize.
        return o_2.a(this.database, new String[]{"chats"}, new ChatQueryCallable(this, M_2.d(0, "SELECT * FROM chats ORDER BY updatedAt DESC"), 0));
    }

    @Override
    public Object getChatById(long j, X0.d_2 continuation) {
        // The first argument matches the number of ? in the query: 1 here, 0 for the queries
        // without one.
        M_2 query = M_2.d(1, "SELECT * FROM chats WHERE id = ?");
        query.r(1, j);
        // A one-shot read with its own CancellationSignal. Kind 1 releases the statement after
        // running and yields null when no chat has this id.
        return o_2.c(this.database, new CancellationSignal(), new ChatQueryCallable(this, query, 1), continuation);
    }

    @Override
    public t1.h_2 getChatCount() {
        return o_2.a(this.database, new String[]{"chats"}, new ChatQueryCallable(this, M_2.d(0, "SELECT COUNT(*) FROM chats"), 2));
    }

    @Override
    public Object insertChat(Chat chat, X0.d_2 continuation) {
        return o_2.b(this.database, new ChatWriteCallable(this, chat, 0), continuation);
    }

    @Override
    public Object updateChat(Chat chat, X0.d_2 continuation) {
        return o_2.b(this.database, new ChatWriteCallable(this, chat, 2), continuation);
    }
}
