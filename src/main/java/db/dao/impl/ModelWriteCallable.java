package db.dao.impl;

import com.quarorio.xirea.data.database.XireaDatabase;
import com.quarorio.xirea.data.model.AIModel;

import java.util.concurrent.Callable;

public final class ModelWriteCallable implements Callable {

    // 0 inserts, 1 deletes, anything else updates the model.
    public final int kind;

    public final AIModel model;

    public final AIModelDaoImpl dao;

    /**
     * AIModelDaoImpl passes 0 for insert, 1 for delete and 2 for update.
     */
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
                database.c();
                try {
                    AIModelInsertAdapter insertAdapter = dao.insertAdapter;
                    AIModel model = this.model;
                    // The insert statement is released in its own finally before p runs, so it is
                    // returned even if executing it throws.
                    j0.f_2 statement = insertAdapter.a();
                    try {
                        insertAdapter.e(statement, model);
                        statement.y();
                    } finally {
                        insertAdapter.d(statement);
                    }
                    // p is reached only when every write above returned normally; g runs on every
                    // path.
                    database.p();
                } finally {
                    database.g();
                }
                return T0.p_2.a;
            }
            case 1: {
                AIModelDaoImpl dao = this.dao;
                XireaDatabase database = dao.database;
                database.c();
                try {
                    // Unlike the insert path, no statement is acquired here; f is given the model
                    // directly.
                    dao.deleteAdapter.f(this.model);
                    database.p();
                } finally {
                    database.g();
                }
                return T0.p_2.a;
            }
            default: {
                AIModelDaoImpl dao = this.dao;
                XireaDatabase database = dao.database;
                database.c();
                try {
                    dao.updateAdapter.f(this.model);
                    database.p();
                } finally {
                    database.g();
                }
                return T0.p_2.a;
            }
        }
    }
}
