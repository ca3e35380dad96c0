package db.dao.impl;

import com.quarorio.xirea.data.database.XireaDatabase;

import g0.O_2;

import java.util.concurrent.Callable;

public final class UpdateDownloadStatusCallable implements Callable {

    public final boolean isDownloaded;

    public final String modelId;

    public final AIModelDaoImpl dao;

    public UpdateDownloadStatusCallable(AIModelDaoImpl dao, boolean isDownloaded, String modelId) {
        this.isDownloaded = isDownloaded;
        this.modelId = modelId;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        AIModelDaoImpl dao = this.dao;
        O_2 sharedStatement = dao.markDownloadedStatement;
        XireaDatabase database = dao.database;
        j0.f_2 statement = sharedStatement.a();
        // Indexes follow the placeholders in SharedSqlStatement kind 0: the flag as 1 or 0, then
        // the model id.
        statement.r(1, this.isDownloaded ? 1L : 0L);
        statement.f(2, this.modelId);
        try {
            database.c();
            try {
                statement.j();
                database.p();
            } finally {
                database.g();
            }
        } finally {
            // Released even when execution throws, so the shared statement is not left held.
            sharedStatement.d(statement);
        }
        return T0.p_2.a;
    }
}
