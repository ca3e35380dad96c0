/*
 * Runs one of the message read queries on the DAO's database and turns the cursor into Message
 * objects or a count, choosing the branch by kind. Kind 0 feeds the per-chat flow and kind 2 the
 * count flow, and createFlow may call both repeatedly. Their query therefore stays alive until
 * finalize. Kind 1 backs the single newest-message lookup and releases its query at the end of
 * call. Each branch closes its cursor in a finally block, so an exception while mapping still
 * frees it.
 */
package db.dao.impl;

import android.database.Cursor;

import com.quarorio.xirea.data.model.Message;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public final class MessageQueryCallable implements Callable {
    public final MessageDaoImpl database;
    // 0: messages of a chat, 1: last message of a chat, 2: message count
    public final int kind;
    public final RoomSQLiteQuery statement;

    public MessageQueryCallable(MessageDaoImpl messageDaoImpl, RoomSQLiteQuery sqlQuery, int i) {
        this.kind = i;
        this.statement = sqlQuery;
        this.database = messageDaoImpl;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                Cursor cursor = DBUtil.query(this.database.database, this.statement, false, null);
                try {
                    // Indices are resolved by name once, before the row loop. A missing column
                    // throws instead of reading the wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int isFromUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFromUser");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    // The list keeps the query's ascending timestamp order. A chat with no
                    // messages gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // isFromUser is stored as an integer and becomes a boolean: 0 gives false,
                        // and any other value, such as 1, gives true.
                        arrayList.add(new Message(cursor.getLong(idIndex), cursor.getLong(chatIdIndex), cursor.getString(contentIndex), cursor.getInt(isFromUserIndex) != 0, cursor.getLong(timestampIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            case 1: {
                MessageDaoImpl messageDaoImpl = this.database;
                Cursor cursor = DBUtil.query(messageDaoImpl.database, this.statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int isFromUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFromUser");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    // LIMIT 1 leaves at most one row; an empty result returns null.
                    return cursor.moveToFirst() ? new Message(cursor.getLong(idIndex), cursor.getLong(chatIdIndex), cursor.getString(contentIndex), cursor.getInt(isFromUserIndex) != 0, cursor.getLong(timestampIndex)) : null;
                } finally {
                    cursor.close();
                    // The query is released here because it runs only once, so finalize must not
                    // release it again.
                    this.statement.release();
                }
            }
            default: {
                Cursor cursor = DBUtil.query(this.database.database, this.statement, false, null);
                try {
                    // Column 0 holds the COUNT(*) value. The fallback 0 covers a cursor that has
                    // no row.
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
        // Kind 1 falls to the default path, because call has already released its query.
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
