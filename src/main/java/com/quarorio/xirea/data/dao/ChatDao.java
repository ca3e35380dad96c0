package com.quarorio.xirea.data.dao;

import X0.d_2;

import com.quarorio.xirea.data.model.Chat;

import t1.h_2;

/**
 * Members taking a continuation are suspending; their Object result may be a suspension marker.
 */
public interface ChatDao {
	h_2 getAllChats();

	Object getChatById(long chatId, d_2 continuation);

	h_2 getChatCount();

	Object insertChat(Chat chat, d_2 continuation);

	Object updateChat(Chat chat, d_2 continuation);

	Object deleteChat(Chat chat, d_2 continuation);

	Object deleteChatById(long chatId, d_2 continuation);

	Object deleteAllChats(d_2 continuation);
}
