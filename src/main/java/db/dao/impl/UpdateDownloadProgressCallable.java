/*
 * Callable behind AIModelDaoImpl.updateDownloadProgress. It acquires the shared kind 1 statement,
 * binds progress, the downloading flag and the model id, runs the update in a transaction, then
 * releases the statement and returns Unit.
 */
package db.dao.impl;

import com.quarorio.xirea.data.database.XireaDatabase;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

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
        SharedSQLiteStatement sharedStatement = dao.updateProgressStatement;
        XireaDatabase database = dao.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.progress);
        // The flag is stored as 1 or 0, and bind positions 1, 2 and 3 match the placeholders for
        // downloadProgress, isDownloading and id.
        statement.bindLong(2, this.isDownloading ? 1L : 0L);
        statement.bindString(3, this.modelId);
        try {
            database.beginTransaction();
            try {
                // The row count is not checked, so an unknown id updates nothing and the call
                // still returns Unit.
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
