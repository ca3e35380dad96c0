/*
 * Tests ModelRepository over a fresh Room database and an emptied models folder: open deletes the
 * database file, builds it, creates the repository with the AI model DAO, and deletes the folder's
 * files so leftovers from other tests cannot show as downloaded. The tests cover download progress
 * updates, how refreshLocal seeds catalogue rows and matches files on disk, and how a download
 * left in progress completes once its file appears.
 */
package com.quarorio.xirea.data.repository

import android.content.Context
import com.quarorio.xirea.data.database.XireaDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ModelRepositoryTest {
    private lateinit var db: XireaDatabase
    private lateinit var repo: ModelRepository

    @Before
    fun open() {
        val context: Context = RuntimeEnvironment.getApplication()
        context.deleteDatabase("xirea_database")
        db = XireaDatabase.build(context)
        repo = ModelRepository(context, db.aiModelDao())
        // listFiles returns null when the folder is missing or not a directory, and the safe call
        // then skips the loop.
        repo.getModelsDir().listFiles()?.forEach { it.delete() }
    }

    @After
    fun close() = db.close()

    /**
     * Reads the row straight from the DAO; null when no row has that id.
     */
    private suspend fun row(id: String) = repo.modelDao.getModelById(id)

    @Test
    fun downloadProgressAndDownloadedFlagUpdateTheRow() = runBlocking {
        // Refreshing first seeds the catalogue rows that the progress update targets.
        repo.refreshLocal()
        val id = ModelRepository.CATALOGUE.first().id

        repo.updateDownloadProgress(id, 40, isDownloading = true)
        assertEquals(40, row(id)!!.downloadProgress)
        assertTrue(row(id)!!.isDownloading)

        // The downloaded flag is set through the DAO, then progress goes to 100 with downloading
        // off; the row must show all three and be the only downloaded model.
        repo.modelDao.updateDownloadStatus(id, true)
        repo.updateDownloadProgress(id, 100, isDownloading = false)
        val done = row(id)!!
        assertTrue(done.isDownloaded)
        assertFalse(done.isDownloading)
        assertEquals(100, done.downloadProgress)
        assertEquals(listOf(id), repo.modelDao.getDownloadedModels().first().map { it.id })
    }

    @Test
    fun refreshLocalSeedsTheCatalogueAndFindsFilesInTheModelsFolder() = runBlocking {
        val catalogued = ModelRepository.CATALOGUE[1]
        // "GGUF" is 4 bytes on disk.
        File(repo.getModelsDir(), catalogued.fileName).writeText("GGUF")
        // "GGUF local" is 10 bytes, the local model's expected file size and part of the 4 + 10 of
        // used storage.
        File(repo.getModelsDir(), "my-model.gguf").writeText("GGUF local")
        // A .tmp file must not count: the model total is the catalogue plus one, and its 2 bytes
        // stay out of used storage.
        File(repo.getModelsDir(), "partial.gguf.tmp").writeText("GG")

        repo.refreshLocal()

        val models = repo.modelsFlow.first()
        val ids = models.map { it.id }
        assertTrue(ids.containsAll(ModelRepository.CATALOGUE.map { it.id }))
        assertEquals(models.sortedBy { it.name }, models)
        // A file not in the catalogue gets the id "local-" followed by its file name.
        assertEquals(listOf(catalogued.id, "local-my-model.gguf").sorted(), models.filter { it.isDownloaded }.map { it.id }.sorted())
        val local = models.first { it.id == "local-my-model.gguf" }
        assertTrue(local.isLocalModel)
        assertEquals(10L, local.fileSize)
        assertEquals(ModelRepository.CATALOGUE.size + 1, models.size)
        assertEquals(4L + 10L, repo.getUsedStorage())

        // A file deleted outside the app is no longer downloaded after the next refresh.
        File(repo.getModelsDir(), catalogued.fileName).delete()
        repo.refreshLocal()
        // The catalogue row stays but is no longer downloaded, while the local model's row is
        // still present.
        assertFalse(row(catalogued.id)!!.isDownloaded)
        assertNotNull(row("local-my-model.gguf"))
    }

    @Test
    fun aDownloadThatFinishedWhileItsScreenWasClosedIsMarkedDownloaded() = runBlocking {
        repo.refreshLocal()
        val model = ModelRepository.CATALOGUE.first()
        repo.updateDownloadProgress(model.id, 60, isDownloading = true)
        // A refresh with no file on disk leaves the in-progress download as it was.
        repo.refreshLocal()
        assertTrue(row(model.id)!!.isDownloading)

        File(repo.getModelsDir(), model.fileName).writeText("GGUF")
        // Once the catalogue file exists, the refresh marks the row downloaded, clears downloading
        // and sets progress to 100.
        repo.refreshLocal()
        val done = row(model.id)!!
        assertTrue(done.isDownloaded)
        assertFalse(done.isDownloading)
        assertEquals(100, done.downloadProgress)
    }
}
