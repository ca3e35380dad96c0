package db.dao.impl;

import com.quarorio.xirea.data.database.XireaDatabase;
import com.quarorio.xirea.data.model.AIModel;
import com.quarorio.xirea.data.model.Chat;
import com.quarorio.xirea.data.model.Message;

import g0.r_2;

// A generic write adapter (delete/update) for AIModel, Chat, and Message
public final class AIModelWriteAdapter extends r_2 {

    public final int kind;

    /**
     * kind 0 deletes a model and 1 updates it; 2 and 3 do the same for chats, 4 and 5 for
     * messages.
     */
    public AIModelWriteAdapter(XireaDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String c() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `ai_models` WHERE `id` = ?";
            case 1:
                // OR ABORT makes a constraint conflict fail the statement instead of replacing or
                // skipping rows.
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
    public final void e(j0.f_2 statement, Object entity) {
        switch (this.kind) {
            case 0:
                // Deletes bind only the key, matching the single placeholder.
                statement.f(1, ((AIModel) entity).getId());
                break;
            case 1:
                AIModel model = (AIModel) entity;
                statement.f(1, model.getId());
                statement.f(2, model.getName());
                statement.f(3, model.getDescription());
                statement.f(4, model.getFileName());
                statement.f(5, model.getDownloadUrl());
                statement.r(6, model.getFileSize());
                statement.r(7, model.isDownloaded() ? 1L : 0L);
                statement.r(8, model.isLocalModel() ? 1L : 0L);
                statement.r(9, model.getDownloadProgress());
                statement.r(10, model.isDownloading() ? 1L : 0L);
                statement.f(11, model.getVersion());
                // The id binds twice: index 1 sets the column and index 12 fills the WHERE clause.
                // Both use the current id, so this never changes a model's id.
                statement.f(12, model.getId());
                break;
            case 2:
                statement.r(1, ((Chat) entity).getId());
                break;
            case 3:
                Chat chat = (Chat) entity;
                statement.r(1, chat.getId());
                statement.f(2, chat.getTitle());
                statement.r(3, chat.getCreatedAt());
                statement.r(4, chat.getUpdatedAt());
                // Index 5 is the WHERE key; the same pattern uses index 6 for messages.
                statement.r(5, chat.getId());
                break;
            case 4:
                statement.r(1, ((Message) entity).getId());
                break;
            default:
                Message message = (Message) entity;
                statement.r(1, message.getId());
                statement.r(2, message.getChatId());
                statement.f(3, message.getContent());
                statement.r(4, message.isFromUser() ? 1L : 0L);
                statement.r(5, message.getTimestamp());
                statement.r(6, message.getId());
                break;
        }
    }
}
