/*
 * Exercises the Room database and ChatRepository against a fresh database for each test: open
 * deletes any file named xirea_database, builds the database and wraps its two DAOs in a
 * repository, and close shuts it after each test. The tests cover message order and chat ordering,
 * the removal of a chat's messages with the chat, and that a rebuilt database keeps its rows and
 * passes table validation.
 */
package com.quarorio.xirea.data.database

import android.content.Context
import app.util.AppAdapter
import com.quarorio.xirea.data.model.Chat
import com.quarorio.xirea.data.repository.ChatRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class XireaDatabaseTest {
    private lateinit var context: Context
    private lateinit var db: XireaDatabase
    private lateinit var repo: ChatRepository

    @Before
    fun open() {
        context = RuntimeEnvironment.getApplication()
        // Deleting first keeps rows from an earlier test out of the counts and orderings.
        context.deleteDatabase("xirea_database")
        db = XireaDatabase.build(context)
        repo = ChatRepository(db.chatDao(), db.messageDao())
    }

    @After
    fun close() = db.close()

    @Test
    fun messagesAreStoredInOrderAndMoveTheirChatToTheTop() = runBlocking {
        val first = repo.chatDao.insertChat(Chat(title = "First", createdAt = 1, updatedAt = 1))
        val second = repo.chatDao.insertChat(Chat(title = "Second", createdAt = 2, updatedAt = 2))
        // Second, with timestamps of 2, lists before First, with timestamps of 1.
        assertEquals(listOf("Second", "First"), repo.chats.first().map { it.title })

        for ((i, text) in listOf("Hello", "Hi, how can I help?", "Tell me a joke").withIndex()) {
            // Indexes 0 and 2 are from the user and 1 is a reply, giving true, false, true.
            repo.addMessage(first, text, isFromUser = i % 2 == 0)
            // Two milliseconds apart so messages ordered by time cannot tie.
            Thread.sleep(2) // distinct timestamps
        }

        val messages = repo.messageDao.getMessagesForChat(first).first()
        assertEquals(listOf("Hello", "Hi, how can I help?", "Tell me a joke"), messages.map { it.content })
        assertEquals(listOf(true, false, true), messages.map { it.isFromUser })
        assertTrue(messages.all { it.chatId == first })
        // After First received messages it lists above Second, so the chat order follows a time
        // that addMessage refreshes, not insertion order.
        assertEquals(listOf(first, second), repo.chats.first().map { it.id })
        // history yields 2 with two chats and three messages, so it counts chats.
        assertEquals(2, repo.history.first())
    }

    @Test
    fun deletingAChatDeletesItsMessages() = runBlocking {
        val kept = repo.chatDao.insertChat(Chat(title = "Kept"))
        val gone = repo.chatDao.insertChat(Chat(title = "Gone"))
        repo.addMessage(kept, "stays", true)
        repo.addMessage(gone, "goes", true)
        repo.addMessage(gone, "goes too", false)

        repo.chatDao.deleteChat(repo.chatDao.getChatById(gone)!!)

        assertNull(repo.chatDao.getChatById(gone))
        assertEquals(emptyList<Any>(), repo.messageDao.getMessagesForChat(gone).first())
        assertEquals(listOf("stays"), repo.messageDao.getMessagesForChat(kept).first().map { it.content })
        // Only Kept's single message remains in the whole table.
        assertEquals(1, repo.messageDao.getMessageCount().first())
    }

    @Test
    fun reopensWithTheSameSchema() = runBlocking {
        val id = repo.chatDao.insertChat(Chat(title = "Survives"))
        // Closing first makes the rebuilt instance open the database from its file.
        db.close()

        db = XireaDatabase.build(context)
        val reopened = db.openHelper.writableDatabase
        assertTrue(AppAdapter.validateTables(reopened).isValid)
        assertEquals("Survives", db.chatDao().getChatById(id)?.title)
    }
}
