/*
 * Callable that runs the owner's deleteAllStatement for the chat or message DAO. It acquires the
 * statement, executes it inside a transaction, releases the statement afterwards and returns Unit.
 * The cast of owner must match kind, or call throws ClassCastException before any SQL runs.
 */
package db.dao.impl;

import com.quarorio.xirea.data.database.XireaDatabase;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReleaseStatementCallable implements Callable {

    // 0 runs the chat DAO's statement, anything else the message DAO's.
    public final int kind;

    public final Object owner;

    public ReleaseStatementCallable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ChatDaoImpl chatDao = (ChatDaoImpl) this.owner;
                SharedSQLiteStatement sharedStatement = chatDao.deleteAllStatement;
                XireaDatabase database = chatDao.database;
                // The statement is acquired before the transaction begins and released in the
                // outer finally, so it is handed back to its shared owner even if beginTransaction
                // or the update throws.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Commit is marked only after executeUpdateDelete returns; if it throws,
                        // endTransaction rolls back.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            default: {
                MessageDaoImpl messageDao = (MessageDaoImpl) this.owner;
                SharedSQLiteStatement sharedStatement = messageDao.deleteAllStatement;
                XireaDatabase database = messageDao.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
