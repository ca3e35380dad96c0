/*
 * Runs a shared one-parameter delete statement of either ChatDaoImpl or MessageDaoImpl, binding
 * the stored id as its first argument. The DAO arrives as Object and each branch casts it to the
 * type its kind expects, so a mismatched DAO fails with ClassCastException. Both branches acquire
 * and bind the statement before the transaction starts. They release it in an outer finally, so it
 * goes back to its owner even when the delete or the transaction throws.
 */
package db.dao.impl;

import com.quarorio.xirea.data.database.XireaDatabase;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteByIdCallable implements Callable {
    /**
     * For kind 0 this is the chat's own id. For the message branch it is the chat id whose
     * messages MessageDaoImpl.deleteMessagesForChat removes.
     */
    public final long id;
    // 0: delete a chat by id, 1: delete the messages of a chat
    public final int kind;
    public final Object dao;

    public DeleteByIdCallable(Object obj, long j, int i) {
        this.kind = i;
        this.id = j;
        this.dao = obj;
    }

    @Override
    public final Object call() {
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ChatDaoImpl chatDaoImpl = (ChatDaoImpl) this.dao;
                SharedSQLiteStatement deleteStatement = chatDaoImpl.deleteByIdStatement;
                XireaDatabase xireaDatabase = chatDaoImpl.database;
                SupportSQLiteStatement statement = deleteStatement.acquire();
                statement.bindLong(1, this.id);
                try {
                    xireaDatabase.beginTransaction();
                    try {
                        // The number of deleted rows is ignored, so an id that matches nothing
                        // still returns Unit.
                        statement.executeUpdateDelete();
                        xireaDatabase.setTransactionSuccessful();
                    } finally {
                        xireaDatabase.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statement);
                }
                return unit;
            }
            // Every kind other than 0 takes this branch and casts the DAO to MessageDaoImpl.
            default: {
                MessageDaoImpl messageDaoImpl = (MessageDaoImpl) this.dao;
                SharedSQLiteStatement deleteStatement = messageDaoImpl.deleteByIdStatement;
                XireaDatabase xireaDatabase = messageDaoImpl.database;
                SupportSQLiteStatement statement = deleteStatement.acquire();
                statement.bindLong(1, this.id);
                try {
                    xireaDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        xireaDatabase.setTransactionSuccessful();
                    } finally {
                        xireaDatabase.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statement);
                }
                return unit;
            }
        }
    }
}
