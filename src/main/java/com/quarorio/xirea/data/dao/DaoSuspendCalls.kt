@file:Suppress("EXTENSION_SHADOWED_BY_MEMBER")

package com.quarorio.xirea.data.dao

import com.quarorio.xirea.data.model.Chat
import com.quarorio.xirea.data.model.Message

// Kotlin already sees ChatDao's and MessageDao's continuation-taking Java members as suspend
// functions, so `chatDao.getChatById(id)` works without these. They stay so that callers
// importing them keep compiling; each body calls the member.

suspend fun ChatDao.getChatById(chatId: Long): Chat? = getChatById(chatId)

suspend fun ChatDao.insertChat(chat: Chat): Long = insertChat(chat)

suspend fun ChatDao.updateChat(chat: Chat) = updateChat(chat)

suspend fun ChatDao.deleteChat(chat: Chat) = deleteChat(chat)

suspend fun ChatDao.deleteAllChats() = deleteAllChats()

suspend fun MessageDao.getLastMessageForChat(chatId: Long): Message? = getLastMessageForChat(chatId)

suspend fun MessageDao.insertMessage(message: Message): Long = insertMessage(message)
