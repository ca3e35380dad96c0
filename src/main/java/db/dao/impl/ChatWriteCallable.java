/*
 * Performs one insert, delete or update of a Chat inside an explicit transaction on the DAO's
 * database, chosen by kind. Each branch marks the transaction successful only after its statement
 * has run, and ends it in a finally block. If the adapter throws, the change is therefore rolled
 * back. The insert returns the new row id, and delete and update return Unit; this is what the
 * suspend callers in ChatDaoImpl receive.
 */
package db.dao.impl;

import com.quarorio.xirea.data.database.XireaDatabase;
import com.quarorio.xirea.data.model.Chat;

import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChatWriteCallable implements Callable {
    public final ChatDaoImpl database;
    public final Chat entity;
    // 0: insert, 1: delete, 2: update
    public final int kind;

    public ChatWriteCallable(ChatDaoImpl chatDaoImpl, Chat chat, int i) {
        this.kind = i;
        this.entity = chat;
        this.database = chatDaoImpl;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ChatDaoImpl chatDaoImpl = this.database;
                XireaDatabase xireaDatabase = chatDaoImpl.database;
                xireaDatabase.beginTransaction();
                try {
                    AIModelInsertAdapter insertAdapter = chatDaoImpl.insertAdapter;
                    // The insert statement is borrowed from the adapter and handed back in the
                    // inner finally, even if binding or executing throws. This happens before the
                    // transaction ends.
                    SupportSQLiteStatement statement = insertAdapter.acquire();
                    long rowId;
                    try {
                        insertAdapter.bind(statement, this.entity);
                        rowId = statement.executeInsert();
                    } finally {
                        insertAdapter.release(statement);
                    }
                    // The id is boxed before setTransactionSuccessful, so that call is reached
                    // only once executeInsert has returned. For example, a row stored as row 7
                    // gives 7L to the caller.
                    Long insertedId = Long.valueOf(rowId);
                    xireaDatabase.setTransactionSuccessful();
                    return insertedId;
                } finally {
                    xireaDatabase.endTransaction();
                }
            }
            case 1: {
                ChatDaoImpl chatDaoImpl = this.database;
                XireaDatabase xireaDatabase = chatDaoImpl.database;
                xireaDatabase.beginTransaction();
                try {
                    chatDaoImpl.deleteAdapter.handle(this.entity);
                    xireaDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    xireaDatabase.endTransaction();
                }
            }
            // Any kind other than 0 or 1 lands here and is run as an update.
            default: {
                ChatDaoImpl chatDaoImpl = this.database;
                XireaDatabase xireaDatabase = chatDaoImpl.database;
                xireaDatabase.beginTransaction();
                try {
                    chatDaoImpl.updateAdapter.handle(this.entity);
                    xireaDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    xireaDatabase.endTransaction();
                }
            }
        }
    }
}
