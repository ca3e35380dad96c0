/*
 * Data access for chat rows: the full list and the count are observed as Flows, while lookup by
 * id, insert, update and the deletes are suspend functions that Java sees as taking a trailing
 * Continuation.
 */
package com.quarorio.xirea.data.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.quarorio.xirea.data.model.Chat;

import kotlinx.coroutines.flow.Flow;

public interface ChatDao {
	Flow<List<Chat>> getAllChats();

	Object getChatById(long chatId, Continuation<? super Chat> continuation);

	Flow<Integer> getChatCount();

	Object insertChat(Chat chat, Continuation<? super Long> continuation);

	Object updateChat(Chat chat, Continuation<? super Unit> continuation);

	Object deleteChat(Chat chat, Continuation<? super Unit> continuation);

	Object deleteChatById(long chatId, Continuation<? super Unit> continuation);

	Object deleteAllChats(Continuation<? super Unit> continuation);
}
