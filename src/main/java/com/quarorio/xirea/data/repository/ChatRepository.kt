package com.quarorio.xirea.data.repository

import com.quarorio.xirea.data.dao.ChatDao
import com.quarorio.xirea.data.dao.MessageDao
import com.quarorio.xirea.data.model.Chat
import com.quarorio.xirea.data.model.Message
import kotlinx.coroutines.flow.Flow

class ChatRepository(val chatDao: ChatDao, val messageDao: MessageDao) {
    /** Newest first. */
    val chats: Flow<List<Chat>> = chatDao.getAllChats()

    /** The number of chats. */
    val history: Flow<Int> = chatDao.getChatCount()

    /** Stores the message and moves its chat to the top of the list. */
    suspend fun addMessage(chatId: Long, content: String, isFromUser: Boolean) {
        val now = System.currentTimeMillis()
        messageDao.insertMessage(Message(chatId = chatId, content = content, isFromUser = isFromUser, timestamp = now))
        chatDao.getChatById(chatId)?.let { chatDao.updateChat(it.copy(updatedAt = now)) }
    }
}
