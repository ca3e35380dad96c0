/*
 * Callable that CoroutinesRoom runs for the single-model writes of AIModelDaoImpl. It opens a
 * transaction on the DAO's database, runs the insert, delete or update through the DAO's adapters,
 * marks success, and ends the transaction in a finally block, returning Unit. If a step throws
 * before setTransactionSuccessful, endTransaction rolls the work back and the exception reaches
 * the caller.
 */
package db.dao.impl;

import com.quarorio.xirea.data.database.XireaDatabase;
import com.quarorio.xirea.data.model.AIModel;

import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ModelWriteCallable implements Callable {

    // 0 inserts, 1 deletes, anything else updates the model.
    public final int kind;

    public final AIModel model;

    public final AIModelDaoImpl dao;

    public ModelWriteCallable(AIModelDaoImpl dao, AIModel model, int kind) {
        this.kind = kind;
        this.model = model;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                AIModelDaoImpl dao = this.dao;
                XireaDatabase database = dao.database;
                database.beginTransaction();
                try {
                    AIModelInsertAdapter insertAdapter = dao.insertAdapter;
                    AIModel model = this.model;
                    // The insert path acquires the adapter's statement itself, so the inner
                    // finally returns it to the adapter even when bind or executeInsert throws.
                    SupportSQLiteStatement statement = insertAdapter.acquire();
                    try {
                        insertAdapter.bind(statement, model);
                        statement.executeInsert();
                    } finally {
                        insertAdapter.release(statement);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AIModelDaoImpl dao = this.dao;
                XireaDatabase database = dao.database;
                database.beginTransaction();
                try {
                    // handle binds the model's id and runs the delete; a model with no matching
                    // row changes nothing and raises no error.
                    dao.deleteAdapter.handle(this.model);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            default: {
                AIModelDaoImpl dao = this.dao;
                XireaDatabase database = dao.database;
                database.beginTransaction();
                try {
                    // handle binds every column plus the id for the WHERE clause; the affected-row
                    // count it returns is discarded.
                    dao.updateAdapter.handle(this.model);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
