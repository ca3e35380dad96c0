package db.dao.impl;

import android.database.Cursor;

import com.quarorio.xirea.data.model.Chat;

import g0.M_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of three chat reads chosen by kind. Every branch closes its cursor in finally, so a
 * throw while mapping rows still closes it.
 */
public final class ChatQueryCallable implements Callable {
    public final ChatDaoImpl database;
    // 0: all chats, 1: chat by id, 2: chat count
    public final int kind;
    public final M_2 statement;

    public ChatQueryCallable(ChatDaoImpl chatDaoImpl, M_2 sqlQuery, int i) {
        this.kind = i;
        this.statement = sqlQuery;
        this.database = chatDaoImpl;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                Cursor cursor = i1.a_2.d0(this.database.database, this.statement);
                try {
                    int idIndex = a.a_2.u(cursor, "id");
                    int titleIndex = a.a_2.u(cursor, "title");
                    int createdAtIndex = a.a_2.u(cursor, "createdAt");
                    int updatedAtIndex = a.a_2.u(cursor, "updatedAt");
                    // Sized from the row count so the list never regrows while filling. No rows
                    // gives an empty list, not null.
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
                Cursor cursor = i1.a_2.d0(chatDaoImpl.database, this.statement);
                try {
                    int idIndex = a.a_2.u(cursor, "id");
                    int titleIndex = a.a_2.u(cursor, "title");
                    int createdAtIndex = a.a_2.u(cursor, "createdAt");
                    int updatedAtIndex = a.a_2.u(cursor, "updatedAt");
                    // Only the first row is read, and a missing id yields null.
                    return cursor.moveToFirst() ? new Chat(cursor.getLong(idIndex), cursor.getString(titleIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)) : null;
                } finally {
                    cursor.close();
                    // Kind 1 hands back its statement after its single run, which is why finalize
                    // leaves that kind to super.finalize.
                    this.statement.h();
                }
            }
            default: {
                Cursor cursor = i1.a_2.d0(this.database.database, this.statement);
                try {
                    // An empty result still yields 0, so callers always receive an Integer.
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
                this.statement.h();
                return;
            case 2:
                this.statement.h();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
