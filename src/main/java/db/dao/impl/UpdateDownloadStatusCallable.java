/*
 * Callable behind AIModelDaoImpl.updateDownloadStatus. It binds isDownloaded as 1 or 0 and the
 * model id to the shared kind 0 statement, runs it in a transaction, then releases the statement
 * and returns Unit.
 */
package db.dao.impl;

import com.quarorio.xirea.data.database.XireaDatabase;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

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
        SharedSQLiteStatement sharedStatement = dao.markDownloadedStatement;
        XireaDatabase database = dao.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.isDownloaded ? 1L : 0L);
        statement.bindString(2, this.modelId);
        try {
            database.beginTransaction();
            try {
                // If no row matches the id, nothing changes and no error is raised.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Release hands the statement back to its SharedSQLiteStatement so the next call can
            // reuse it.
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
