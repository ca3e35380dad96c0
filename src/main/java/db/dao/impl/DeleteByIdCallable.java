package db.dao.impl;

import com.quarorio.xirea.data.database.XireaDatabase;

import g0.O_2;

import java.util.concurrent.Callable;

/**
 * Runs a write on a single id passed at position 1. Kind 0 expects dao to be a ChatDaoImpl and any
 * other kind a MessageDaoImpl; a mismatch fails with ClassCastException.
 */
public final class DeleteByIdCallable implements Callable {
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
        // Both branches return this same value.
        Object unit = T0.p_2.a;
        switch (this.kind) {
            case 0: {
                ChatDaoImpl chatDaoImpl = (ChatDaoImpl) this.dao;
                O_2 deleteStatement = chatDaoImpl.deleteByIdStatement;
                XireaDatabase xireaDatabase = chatDaoImpl.database;
                j0.f_2 statement = deleteStatement.a();
                statement.r(1, this.id);
                // The outer finally hands the statement back through d even if c(), j() or g()
                // throws.
                try {
                    xireaDatabase.c();
                    try {
                        statement.j();
                        xireaDatabase.p();
                    } finally {
                        xireaDatabase.g();
                    }
                } finally {
                    deleteStatement.d(statement);
                }
                return unit;
            }
            default: {
                MessageDaoImpl messageDaoImpl = (MessageDaoImpl) this.dao;
                O_2 deleteStatement = messageDaoImpl.deleteByIdStatement;
                XireaDatabase xireaDatabase = messageDaoImpl.database;
                j0.f_2 statement = deleteStatement.a();
                // Here the id is a chat id, per the kind note.
                statement.r(1, this.id);
                try {
                    xireaDatabase.c();
                    try {
                        statement.j();
                        xireaDatabase.p();
                    } finally {
                        xireaDatabase.g();
                    }
                } finally {
                    deleteStatement.d(statement);
                }
                return unit;
            }
        }
    }
}
