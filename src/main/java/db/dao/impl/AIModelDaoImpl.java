/*
 * Room-backed DAO for the ai_models table. Writes hand a callable to CoroutinesRoom.execute with
 * the transaction flag set, the lookup by id runs once with a CancellationSignal, and the two list
 * queries become flows that query again when ai_models is invalidated. The constructor builds the
 * adapters and shared statements that those callables reach back into through the dao reference,
 * each choosing its SQL by a kind number.
 */
package db.dao.impl;

import android.os.CancellationSignal;

import com.quarorio.xirea.data.dao.AIModelDao;
import com.quarorio.xirea.data.database.XireaDatabase_Impl;
import com.quarorio.xirea.data.model.AIModel;

import androidx.room.RoomSQLiteQuery;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import androidx.room.CoroutinesRoom;

// DAO implementation for AIModel operations using CoroutinesRoom helper methods
public final class AIModelDaoImpl implements AIModelDao {

    public final XireaDatabase_Impl database;

    public final AIModelInsertAdapter insertAdapter;

    public final AIModelWriteAdapter deleteAdapter;

    public final AIModelWriteAdapter updateAdapter;

    public final SharedSqlStatement markDownloadedStatement;

    public final SharedSqlStatement updateProgressStatement;

    public AIModelDaoImpl(XireaDatabase_Impl database) {
        this.database = database;
        // Each kind selects a switch case in its class: insert kind 0 is the ai_models insert,
        // write kind 0 deletes and write kind 1 updates an ai_models row by id, so changing a
        // number changes the SQL that runs.
        this.insertAdapter = new AIModelInsertAdapter(database, 0);
        this.deleteAdapter = new AIModelWriteAdapter(database, 0);
        this.updateAdapter = new AIModelWriteAdapter(database, 1);
        // Statement kind 0 sets isDownloaded for an id; kind 1 sets downloadProgress and
        // isDownloading for an id.
        this.markDownloadedStatement = new SharedSqlStatement(database, 0);
        this.updateProgressStatement = new SharedSqlStatement(database, 1);
    }

    @Override
    public final Object deleteModel(AIModel model, Continuation continuation) {
        // Passing true makes Room run the callable in a transaction; ModelWriteCallable kind 1
        // deletes through deleteAdapter.
        return CoroutinesRoom.execute(this.database, true, new ModelWriteCallable(this, model, 1), continuation);
    }

    @Override
    public final Flow getAllModels() {
        // The second argument of acquire equals the number of placeholders in the query: 0 here, 1 in
        // getModelById.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ai_models ORDER BY name ASC", 0);
        // The table array tells Room what to watch: any write to ai_models makes the flow run the
        // query again and emit the new list.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ai_models"}, new ModelQueryCallable(this, query, 0));
    }

    @Override
    public final Flow getDownloadedModels() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ai_models WHERE isDownloaded = 1", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ai_models"}, new ModelQueryCallable(this, query, 1));
    }

    @Override
    public final Object getModelById(String id, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ai_models WHERE id = ?", 1);
        query.bindString(1, id);
        // The CancellationSignal lets Room stop this query when the calling coroutine is
        // cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ModelQueryCallable(this, query, 2), continuation);
    }

    @Override
    public final Object insertModel(AIModel model, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ModelWriteCallable(this, model, 0), continuation);
    }

    @Override
    public final Object insertModels(List list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ModelQueryCallable(this, list, 3), continuation);
    }

    @Override
    public final Object updateDownloadProgress(String id, int progress, boolean isDownloading, Continuation continuation) {
        // The callable takes progress and isDownloading before the id, an order that differs from
        // this method's parameters.
        return CoroutinesRoom.execute(this.database, true, new UpdateDownloadProgressCallable(this, progress, isDownloading, id), continuation);
    }

    @Override
    public final Object updateDownloadStatus(String id, boolean isDownloaded, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateDownloadStatusCallable(this, isDownloaded, id), continuation);
    }

    @Override
    public final Object updateModel(AIModel model, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ModelWriteCallable(this, model, 2), continuation);
    }
}
