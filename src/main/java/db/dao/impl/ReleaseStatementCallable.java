package db.dao.impl;

import com.quarorio.xirea.data.database.XireaDatabase;

import g0.O_2;

import java.util.concurrent.Callable;

public final class ReleaseStatementCallable implements Callable {

    // 0 runs the chat DAO's statement, anything else the message DAO's.
    public final int kind;

    /**
     * Must be a ChatDaoImpl for kind 0 and a MessageDaoImpl otherwise; a mismatch fails the cast
     * in call().
     */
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
                O_2 sharedStatement = chatDao.deleteAllStatement;
                XireaDatabase database = chatDao.database;
                j0.f_2 statement = sharedStatement.a();
                try {
                    database.c();
                    try {
                        // Nothing is bound before execution; the statement runs as acquired.
                        statement.j();
                        database.p();
                    } finally {
                        database.g();
                    }
                } finally {
                    // Released in the outer finally, so the shared statement is returned even if
                    // the transaction steps throw.
                    sharedStatement.d(statement);
                }
                return T0.p_2.a;
            }
            default: {
                MessageDaoImpl messageDao = (MessageDaoImpl) this.owner;
                O_2 sharedStatement = messageDao.deleteAllStatement;
                XireaDatabase database = messageDao.database;
                j0.f_2 statement = sharedStatement.a();
                try {
                    database.c();
                    try {
                        statement.j();
                        database.p();
                    } finally {
                        database.g();
                    }
                } finally {
                    sharedStatement.d(statement);
                }
                return T0.p_2.a;
            }
        }
    }
}
