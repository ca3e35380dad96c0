package db.dao.impl;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quarorio.xirea.data.database.XireaDatabase;
import com.quarorio.xirea.data.model.AIModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one of the ai_models reads chosen by kind, or kind 3, the insert of a list of models.
 */
public final class ModelQueryCallable implements Callable {
    public final AIModelDaoImpl dao;
    // 0: all models, 1: downloaded models, 2: model by id, 3: insert a list
    public final int kind;
    public final RoomSQLiteQuery statement;
    public final List models;

    public ModelQueryCallable(AIModelDaoImpl dao, RoomSQLiteQuery sqlQuery, int kind) {
        this.kind = kind;
        this.statement = sqlQuery;
        this.models = null;
        this.dao = dao;
    }

    public ModelQueryCallable(AIModelDaoImpl dao, List models, int kind) {
        this.kind = kind;
        this.statement = null;
        this.models = models;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
            case 1:
                return readModels(false);
            case 2:
                try {
                    List rows = readModels(true);
                    return rows.isEmpty() ? null : rows.get(0);
                } finally {
                    this.statement.release();
                }
            default: {
                XireaDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    this.dao.insertAdapter.insert(this.models);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }

    private List readModels(boolean firstOnly) {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
            int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            int isDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDownloaded");
            int isLocalModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocalModel");
            int downloadProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadProgress");
            int isDownloadingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDownloading");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new AIModel(cursor.getString(idIndex), cursor.getString(nameIndex), cursor.getString(descriptionIndex), cursor.getString(fileNameIndex), cursor.getString(downloadUrlIndex), cursor.getLong(fileSizeIndex), cursor.getInt(isDownloadedIndex) != 0, cursor.getInt(isLocalModelIndex) != 0, cursor.getInt(downloadProgressIndex), cursor.getInt(isDownloadingIndex) != 0, cursor.getString(versionIndex)));
                if (firstOnly) {
                    break;
                }
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    // Statements of observed queries are released once the callable is collected
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
            case 1:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
