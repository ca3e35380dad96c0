package db.dao.impl;

import android.os.CancellationSignal;

import com.quarorio.xirea.data.dao.AIModelDao;
import com.quarorio.xirea.data.database.XireaDatabase_Impl;
import com.quarorio.xirea.data.model.AIModel;

import g0.M_2;

import java.util.List;

// DAO implementation for AIModel operations using g0.o_2 helper methods
public final class AIModelDaoImpl implements AIModelDao {

    public final XireaDatabase_Impl database;

    public final AIModelInsertAdapter insertAdapter;

    public final AIModelWriteAdapter deleteAdapter;

    public final AIModelWriteAdapter updateAdapter;

    public final SharedSqlStatement markDownloadedStatement;

    public final SharedSqlStatement updateProgressStatement;

    /**
     * Adapter kinds pin the SQL. Insert 0 and write 0 and 1 are the ai_models insert, delete and
     * update; statements 0 and 1 set the downloaded flag and the progress.
     */
    public AIModelDaoImpl(XireaDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new AIModelInsertAdapter(database, 0);
        this.deleteAdapter = new AIModelWriteAdapter(database, 0);
        this.updateAdapter = new AIModelWriteAdapter(database, 1);
        this.markDownloadedStatement = new SharedSqlStatement(database, 0);
        this.updateProgressStatement = new SharedSqlStatement(database, 1);
    }

    @Override
    public final Object deleteModel(AIModel model, X0.d_2 continuation) {
        return g0.o_2.b(this.database, new ModelWriteCallable(this, model, 1), continuation);
    }

    @Override
    public final t1.h_2 getAllModels() {
        // The first argument of d equals the number of placeholders in the query: 0 here, 1 in
        // getModelById.
        final M_2 query = M_2.d(0, "SELECT * FROM ai_models ORDER BY name ASC");
        // The table list names the only table this query reads.
        return g0.o_2.a(this.database, new String[]{"ai_models"}, new ModelQueryCallable(this, query, 0));
    }

    @Override
    public final t1.h_2 getDownloadedModels() {
        final M_2 query = M_2.d(0, "SELECT * FROM ai_models WHERE isDownloaded = 1");
        return g0.o_2.a(this.database, new String[]{"ai_models"}, new ModelQueryCallable(this, query, 1));
    }

    @Override
    public final Object getModelById(String id, X0.d_2 continuation) {
        M_2 query = M_2.d(1, "SELECT * FROM ai_models WHERE id = ?");
        query.f(1, id);
        // A new CancellationSignal is made for each lookup.
        return g0.o_2.c(this.database, new CancellationSignal(), new ModelQueryCallable(this, query, 2), continuation);
    }

    @Override
    public final Object insertModel(AIModel model, X0.d_2 continuation) {
        return g0.o_2.b(this.database, new ModelWriteCallable(this, model, 0), continuation);
    }

    @Override
    public final Object insertModels(List list, X0.d_2 continuation) {
        // The list is handed to ModelQueryCallable kind 3, not to ModelWriteCallable.
        return g0.o_2.b(this.database, new ModelQueryCallable(this, list, 3), continuation);
    }

    @Override
    public final Object updateDownloadProgress(String id, int progress, boolean isDownloading, X0.d_2 continuation) {
        return g0.o_2.b(this.database, new UpdateDownloadProgressCallable(this, progress, isDownloading, id), continuation);
    }

    @Override
    public final Object updateDownloadStatus(String id, boolean isDownloaded, X0.d_2 continuation) {
        return g0.o_2.b(this.database, new UpdateDownloadStatusCallable(this, isDownloaded, id), continuation);
    }

    @Override
    public final Object updateModel(AIModel model, X0.d_2 continuation) {
        // Kind 2 reaches the default branch of ModelWriteCallable, which is the update.
        return g0.o_2.b(this.database, new ModelWriteCallable(this, model, 2), continuation);
    }
}
