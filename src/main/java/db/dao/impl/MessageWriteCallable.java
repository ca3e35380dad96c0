package db.dao.impl;

import com.quarorio.xirea.data.database.XireaDatabase;
import com.quarorio.xirea.data.model.Message;

import java.util.concurrent.Callable;

/**
 * Performs one message write chosen by kind. g() sits in finally and runs on every path, while p()
 * is reached only when the write returned without throwing.
 */
public final class MessageWriteCallable implements Callable {
    public final MessageDaoImpl database;
    public final Message entity;
    // 0: insert, 1: delete, 2: update
    public final int kind;

    public MessageWriteCallable(MessageDaoImpl messageDaoImpl, Message message, int i) {
        this.kind = i;
        this.entity = message;
        this.database = messageDaoImpl;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                MessageDaoImpl messageDaoImpl = this.database;
                XireaDatabase xireaDatabase = messageDaoImpl.database;
                // Called before the try, so g() runs only once c() has returned.
                xireaDatabase.c();
                try {
                    AIModelInsertAdapter insertAdapter = messageDaoImpl.insertAdapter;
                    j0.f_2 statement = insertAdapter.a();
                    long rowId;
                    try {
                        insertAdapter.e(statement, this.entity);
                        rowId = statement.y();
                    } finally {
                        // The statement is handed back through d even when e or y() throws.
                        insertAdapter.d(statement);
                    }
                    // The value from y() becomes the insert result, but only after it survives to
                    // p().
                    Long insertedId = Long.valueOf(rowId);
                    xireaDatabase.p();
                    return insertedId;
                } finally {
                    xireaDatabase.g();
                }
            }
            case 1: {
                MessageDaoImpl messageDaoImpl = this.database;
                XireaDatabase xireaDatabase = messageDaoImpl.database;
                xireaDatabase.c();
                try {
                    messageDaoImpl.deleteAdapter.f(this.entity);
                    xireaDatabase.p();
                    // Delete and update return the same shared value, not a row count.
                    return T0.p_2.a;
                } finally {
                    xireaDatabase.g();
                }
            }
            default: {
                MessageDaoImpl messageDaoImpl = this.database;
                XireaDatabase xireaDatabase = messageDaoImpl.database;
                xireaDatabase.c();
                try {
                    messageDaoImpl.updateAdapter.f(this.entity);
                    xireaDatabase.p();
                    return T0.p_2.a;
                } finally {
                    xireaDatabase.g();
                }
            }
        }
    }
}
