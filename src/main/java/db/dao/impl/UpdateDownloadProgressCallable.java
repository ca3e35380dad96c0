package db.dao.impl;

import com.quarorio.xirea.data.database.XireaDatabase;

import g0.O_2;

import java.util.concurrent.Callable;

public final class UpdateDownloadProgressCallable implements Callable {

    public final int progress;

    public final boolean isDownloading;

    public final String modelId;

    public final AIModelDaoImpl dao;

    public UpdateDownloadProgressCallable(AIModelDaoImpl dao, int progress, boolean isDownloading, String modelId) {
        this.progress = progress;
        this.isDownloading = isDownloading;
        this.modelId = modelId;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        AIModelDaoImpl dao = this.dao;
        O_2 sharedStatement = dao.updateProgressStatement;
        XireaDatabase database = dao.database;
        j0.f_2 statement = sharedStatement.a();
        // Indexes follow SharedSqlStatement kind 1: progress, then the downloading flag as 1 or 0,
        // then the id.
        statement.r(1, this.progress);
        statement.r(2, this.isDownloading ? 1L : 0L);
        statement.f(3, this.modelId);
        try {
            database.c();
            try {
                statement.j();
                // p runs only if j returned normally; g runs either way.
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
