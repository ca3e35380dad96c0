/*
 * Declares Room data access for AIModel rows: two listings returned as Flows, plus suspend
 * lookups, inserts, updates and deletes, including per-id updates of download progress and status.
 */
package com.quarorio.xirea.data.dao

import com.quarorio.xirea.data.model.AIModel
import kotlinx.coroutines.flow.Flow

/** Implemented by db.dao.impl.AIModelDaoImpl. */
interface AIModelDao {
    fun getAllModels(): Flow<List<AIModel>>

    fun getDownloadedModels(): Flow<List<AIModel>>

    /**
     * Returns null when no row has the id; refreshLocal uses that to insert each catalogue model
     * only once.
     */
    suspend fun getModelById(id: String): AIModel?

    suspend fun insertModel(model: AIModel)

    suspend fun insertModels(models: List<AIModel>)

    suspend fun updateModel(model: AIModel)

    suspend fun deleteModel(model: AIModel)

    suspend fun updateDownloadProgress(id: String, progress: Int, isDownloading: Boolean)

    suspend fun updateDownloadStatus(id: String, isDownloaded: Boolean)
}
