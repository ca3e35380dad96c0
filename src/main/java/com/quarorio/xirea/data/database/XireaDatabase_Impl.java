package com.quarorio.xirea.data.database;

import U.t_2;

import com.quarorio.xirea.data.dao.AIModelDao;
import com.quarorio.xirea.data.dao.ChatDao;
import com.quarorio.xirea.data.dao.MessageDao;

import db.dao.impl.AIModelDaoImpl;
import db.dao.impl.ChatDaoImpl;
import db.dao.impl.MessageDaoImpl;

import app.util.AppAdapter;

import g0.L_2;
import g0.p_2;
import g0.z_2;

import j0.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each DAO is created at most once and then shared; the fields are volatile for the lock-free
 * read.
 */
public final class XireaDatabase_Impl extends XireaDatabase {
	public volatile AIModelDaoImpl aiModelDaoImpl;
	public volatile ChatDaoImpl chatDaoImpl;
	public volatile MessageDaoImpl messageDaoImpl;

	@Override // com.quarorio.xirea.data.database.XireaDatabase
	public final ChatDao chatDao() {
		ChatDao chatDao;
		if (chatDaoImpl != null) {
			return chatDaoImpl;
		}
		// Rechecked under the lock so two racing threads cannot both construct a DAO; all three
		// accessors share this lock.
		synchronized (this) {
			if (chatDaoImpl == null) {
				chatDaoImpl = new ChatDaoImpl(this);
			}
			chatDao = chatDaoImpl;
		}
		return chatDao;
	}

	@Override // com.quarorio.xirea.data.database.XireaDatabase
	public final MessageDao messageDao() {
		MessageDao messageDao;
		if (messageDaoImpl != null) {
			return messageDaoImpl;
		}
		synchronized (this) {
			if (messageDaoImpl == null) {
				messageDaoImpl = new MessageDaoImpl(this);
			}
			messageDao = messageDaoImpl;
		}
		return messageDao;
	}

	@Override // com.quarorio.xirea.data.database.XireaDatabase
	public final AIModelDao aiModelDao() {
		AIModelDao aIModelDao;
		if (aiModelDaoImpl != null) {
			return aiModelDaoImpl;
		}
		synchronized (this) {
			if (aiModelDaoImpl == null) {
				aiModelDaoImpl = new AIModelDaoImpl(this);
			}
			aIModelDao = aiModelDaoImpl;
		}
		return aIModelDao;
	}

	@Override
	public final z_2 e() {
		// Names the three tables this database covers; both maps are empty.
		return new z_2(this, new HashMap(0), new HashMap(0), "chats", "messages", "ai_models");
	}

	@Override
	public final c_2 f(p_2 databaseConfiguration) {
		L_2 roomConfig = new L_2();
		roomConfig.a_3 = 2;
		roomConfig.b = databaseConfiguration;
		roomConfig.c = new AppAdapter(this);
		t_2 openHelperConfiguration = new t_2(databaseConfiguration.a, "xirea_database", roomConfig);
		return databaseConfiguration.b.b(openHelperConfiguration);
	}

	@Override
	public final List h(LinkedHashMap linkedHashMap) {
		return new ArrayList();
	}

	@Override
	public final Set j() {
		return new HashSet();
	}

	@Override
	public final Map k() {
		HashMap hashMap = new HashMap();
		// Keys mirror the three DAO accessors above, each with an empty list.
		hashMap.put(ChatDao.class, Collections.emptyList());
		hashMap.put(MessageDao.class, Collections.emptyList());
		hashMap.put(AIModelDao.class, Collections.emptyList());
		return hashMap;
	}
}
