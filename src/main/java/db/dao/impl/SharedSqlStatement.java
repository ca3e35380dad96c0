/*
 * Room shared statement whose SQL is chosen by kind: 0 and 1 update download fields in ai_models,
 * 2 and 3 delete one chat or all chats, 4 deletes one chat's messages, and any other value deletes
 * all messages. Callers bind the ? placeholders after acquire.
 */
package db.dao.impl;

import com.quarorio.xirea.data.database.XireaDatabase;

import androidx.room.SharedSQLiteStatement;

// A generic shared sql statement implementation.
public final class SharedSqlStatement extends SharedSQLiteStatement {

    public final int kind;

    public SharedSqlStatement(XireaDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE ai_models SET isDownloaded = ? WHERE id = ?";
            case 1:
                return "UPDATE ai_models SET downloadProgress = ?, isDownloading = ? WHERE id = ?";
            case 2:
                return "DELETE FROM chats WHERE id = ?";
            case 3:
                return "DELETE FROM chats";
            case 4:
                return "DELETE FROM messages WHERE chatId = ?";
            default:
                return "DELETE FROM messages";
        }
    }
}
