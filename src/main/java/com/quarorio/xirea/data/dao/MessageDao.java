/*
 * Data access for messages keyed by chat id: a chat's messages and the total count are observed as
 * Flows, and the rest, including a chat's last message and per-chat or full deletes, are suspend
 * functions taking a Continuation.
 */
package com.quarorio.xirea.data.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.quarorio.xirea.data.model.Message;

import kotlinx.coroutines.flow.Flow;

public interface MessageDao {
	Flow<List<Message>> getMessagesForChat(long chatId);

	Object getLastMessageForChat(long chatId, Continuation<? super Message> continuation);

	Flow<Integer> getMessageCount();

	Object insertMessage(Message message, Continuation<? super Long> continuation);

	Object updateMessage(Message message, Continuation<? super Unit> continuation);

	Object deleteMessage(Message message, Continuation<? super Unit> continuation);

	Object deleteMessagesForChat(long chatId, Continuation<? super Unit> continuation);

	Object deleteAllMessages(Continuation<? super Unit> continuation);
}
