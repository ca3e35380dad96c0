/*
 * Room insertion adapter shared by three entity types: kind 0 targets ai_models, kind 1 chats, and
 * any other value messages. createQuery supplies the INSERT OR REPLACE text for the kind, and bind
 * fills its placeholders in column order from the entity. The entity passed must match the kind,
 * or the cast in bind throws ClassCastException.
 */
package db.dao.impl;

import com.quarorio.xirea.data.database.XireaDatabase;
import com.quarorio.xirea.data.model.AIModel;
import com.quarorio.xirea.data.model.Chat;
import com.quarorio.xirea.data.model.Message;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

// A generic insert adapter for AIModel, Chat, and Message
public final class AIModelInsertAdapter extends EntityInsertionAdapter<Object> {

    public final int kind;

    public AIModelInsertAdapter(XireaDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR REPLACE makes a row whose id already exists overwrite the stored row instead
                // of failing the insert.
                return "INSERT OR REPLACE INTO `ai_models` (`id`,`name`,`description`,`fileName`,`downloadUrl`,`fileSize`,`isDownloaded`,`isLocalModel`,`downloadProgress`,`isDownloading`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite generates a new row id;
                // a non-zero id such as 7 replaces row 7 if it exists.
                return "INSERT OR REPLACE INTO `chats` (`id`,`title`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `messages` (`id`,`chatId`,`content`,`isFromUser`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                AIModel model = (AIModel) entity;
                // Positions 1 to 11 follow the column list of the kind 0 query, so adding a column
                // means changing both places in the same order.
                statement.bindString(1, model.getId());
                statement.bindString(2, model.getName());
                statement.bindString(3, model.getDescription());
                statement.bindString(4, model.getFileName());
                statement.bindString(5, model.getDownloadUrl());
                statement.bindLong(6, model.getFileSize());
                // Booleans are stored as 1 or 0, which is what the isDownloaded = 1 filter in
                // getDownloadedModels matches.
                statement.bindLong(7, model.isDownloaded() ? 1L : 0L);
                statement.bindLong(8, model.isLocalModel() ? 1L : 0L);
                statement.bindLong(9, model.getDownloadProgress());
                statement.bindLong(10, model.isDownloading() ? 1L : 0L);
                statement.bindString(11, model.getVersion());
                break;
            case 1:
                Chat chat = (Chat) entity;
                statement.bindLong(1, chat.getId());
                statement.bindString(2, chat.getTitle());
                statement.bindLong(3, chat.getCreatedAt());
                statement.bindLong(4, chat.getUpdatedAt());
                break;
            default:
                Message message = (Message) entity;
                // A message id of 0 becomes NULL through nullif in the query, so a new message
                // gets a generated id.
                statement.bindLong(1, message.getId());
                statement.bindLong(2, message.getChatId());
                statement.bindString(3, message.getContent());
                statement.bindLong(4, message.isFromUser() ? 1L : 0L);
                statement.bindLong(5, message.getTimestamp());
                break;
        }
    }
}
