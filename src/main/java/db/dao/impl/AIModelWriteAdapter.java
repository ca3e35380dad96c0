/*
 * Room delete-or-update adapter for three entity types chosen by kind. Kinds 0, 2 and 4 delete a
 * row of ai_models, chats or messages by id; kinds 1 and 3 and any other value overwrite every
 * column of that row. bind casts the entity to the type its kind expects and fills the
 * placeholders in SQL order, and Room's handle runs the statement for each entity.
 */
package db.dao.impl;

import com.quarorio.xirea.data.database.XireaDatabase;
import com.quarorio.xirea.data.model.AIModel;
import com.quarorio.xirea.data.model.Chat;
import com.quarorio.xirea.data.model.Message;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

// A generic write adapter (delete/update) for AIModel, Chat, and Message
public final class AIModelWriteAdapter extends EntityDeletionOrUpdateAdapter<Object> {

    public final int kind;

    public AIModelWriteAdapter(XireaDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `ai_models` WHERE `id` = ?";
            case 1:
                // UPDATE OR ABORT stops this statement and undoes its change on a constraint
                // conflict, without rolling back earlier statements in the same transaction.
                return "UPDATE OR ABORT `ai_models` SET `id` = ?,`name` = ?,`description` = ?,`fileName` = ?,`downloadUrl` = ?,`fileSize` = ?,`isDownloaded` = ?,`isLocalModel` = ?,`downloadProgress` = ?,`isDownloading` = ?,`version` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `chats` WHERE `id` = ?";
            case 3:
                return "UPDATE OR ABORT `chats` SET `id` = ?,`title` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            case 4:
                return "DELETE FROM `messages` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `messages` SET `id` = ?,`chatId` = ?,`content` = ?,`isFromUser` = ?,`timestamp` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                // Delete kinds bind only the id, the single placeholder in their query.
                statement.bindString(1, ((AIModel) entity).getId());
                break;
            case 1:
                AIModel model = (AIModel) entity;
                statement.bindString(1, model.getId());
                statement.bindString(2, model.getName());
                statement.bindString(3, model.getDescription());
                statement.bindString(4, model.getFileName());
                statement.bindString(5, model.getDownloadUrl());
                statement.bindLong(6, model.getFileSize());
                statement.bindLong(7, model.isDownloaded() ? 1L : 0L);
                statement.bindLong(8, model.isLocalModel() ? 1L : 0L);
                statement.bindLong(9, model.getDownloadProgress());
                statement.bindLong(10, model.isDownloading() ? 1L : 0L);
                statement.bindString(11, model.getVersion());
                // The last placeholder is the WHERE id, so the id is bound twice, once as the new
                // value and once to find the row; since both come from getId, this update never
                // changes a model's id.
                statement.bindString(12, model.getId());
                break;
            case 2:
                statement.bindLong(1, ((Chat) entity).getId());
                break;
            case 3:
                Chat chat = (Chat) entity;
                statement.bindLong(1, chat.getId());
                statement.bindString(2, chat.getTitle());
                statement.bindLong(3, chat.getCreatedAt());
                statement.bindLong(4, chat.getUpdatedAt());
                // Position 5 repeats the chat id for the WHERE clause, matching the five
                // placeholders of the kind 3 query.
                statement.bindLong(5, chat.getId());
                break;
            case 4:
                statement.bindLong(1, ((Message) entity).getId());
                break;
            default:
                Message message = (Message) entity;
                statement.bindLong(1, message.getId());
                statement.bindLong(2, message.getChatId());
                statement.bindString(3, message.getContent());
                statement.bindLong(4, message.isFromUser() ? 1L : 0L);
                statement.bindLong(5, message.getTimestamp());
                // Position 6 repeats the message id for the WHERE clause of the default update
                // query.
                statement.bindLong(6, message.getId());
                break;
        }
    }
}
