/*
 * Runs one of the chat read queries on the DAO's database and maps the cursor into Chat objects or
 * a count, choosing the branch by kind. ChatDaoImpl hands it a RoomSQLiteQuery that is already
 * bound. That query goes either to createFlow, which may call this callable many times, or to
 * execute for a single run. This difference decides who returns the query to Room's pool: the
 * single-run branch releases it in call, and the flow branches leave it to finalize. Each branch
 * closes its cursor in a finally block, so a failed mapping still frees it.
 */
package db.dao.impl;

import android.database.Cursor;

import com.quarorio.xirea.data.model.Chat;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public final class ChatQueryCallable implements Callable {
    public final ChatDaoImpl database;
    // 0: all chats, 1: chat by id, 2: chat count
    public final int kind;
    public final RoomSQLiteQuery statement;

    public ChatQueryCallable(ChatDaoImpl chatDaoImpl, RoomSQLiteQuery sqlQuery, int i) {
        this.kind = i;
        this.statement = sqlQuery;
        this.database = chatDaoImpl;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                Cursor cursor = DBUtil.query(this.database.database, this.statement, false, null);
                try {
                    // Indices are looked up by name once before reading rows, so the mapping does
                    // not depend on the column order of SELECT *. A missing column throws instead
                    // of reading the wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // The list is sized from the row count and keeps the query's updatedAt order.
                    // No rows give an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new Chat(cursor.getLong(idIndex), cursor.getString(titleIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            case 1: {
                ChatDaoImpl chatDaoImpl = this.database;
                Cursor cursor = DBUtil.query(chatDaoImpl.database, this.statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // The query filters on id, so only the first row is read; no match returns
                    // null.
                    return cursor.moveToFirst() ? new Chat(cursor.getLong(idIndex), cursor.getString(titleIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)) : null;
                } finally {
                    cursor.close();
                    // The query is released here because it runs only once. finalize sends kind 1
                    // to its default path, so the query is not released twice.
                    this.statement.release();
                }
            }
            default: {
                Cursor cursor = DBUtil.query(this.database.database, this.statement, false, null);
                try {
                    // The single COUNT(*) column is read by position 0. The fallback 0 covers a
                    // cursor that has no row.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    // Statements of observed queries are released once the callable is collected
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
