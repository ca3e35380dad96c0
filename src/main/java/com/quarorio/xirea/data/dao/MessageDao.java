package com.quarorio.xirea.data.dao;

import X0.d_2;

import com.quarorio.xirea.data.model.Message;

import t1.h_2;

/**
 * chatId selects one chat's messages; continuation-taking members suspend and may return a
 * suspension marker.
 */
public interface MessageDao {
	h_2 getMessagesForChat(long chatId);

	Object getLastMessageForChat(long chatId, d_2 continuation);

	h_2 getMessageCount();

	Object insertMessage(Message message, d_2 continuation);

	Object updateMessage(Message message, d_2 continuation);

	Object deleteMessage(Message message, d_2 continuation);

	Object deleteMessagesForChat(long chatId, d_2 continuation);

	Object deleteAllMessages(d_2 continuation);
}
