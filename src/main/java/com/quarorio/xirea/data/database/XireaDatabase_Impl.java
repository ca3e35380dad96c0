/*
 * Room database for the chats, messages and ai_models tables. Each DAO getter builds its
 * implementation on first use and caches it in a volatile field. createOpenHelper plugs a
 * RoomOpenHelper delegate into the configured SQLite helper factory; that delegate creates and
 * validates tables through AppAdapter, drops them on destructive migration and turns foreign keys
 * on at each open. clearAllTables empties all three tables in one transaction and then compacts
 * the file.
 */
package com.quarorio.xirea.data.database;

import androidx.room.DatabaseConfiguration;

import com.quarorio.xirea.data.dao.AIModelDao;
import com.quarorio.xirea.data.dao.ChatDao;
import com.quarorio.xirea.data.dao.MessageDao;

import db.dao.impl.AIModelDaoImpl;
import db.dao.impl.ChatDaoImpl;
import db.dao.impl.MessageDaoImpl;

import app.util.AppAdapter;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomDatabase;

public final class XireaDatabase_Impl extends XireaDatabase {
	public volatile AIModelDaoImpl aiModelDaoImpl;
	public volatile ChatDaoImpl chatDaoImpl;
	public volatile MessageDaoImpl messageDaoImpl;

	@Override // com.quarorio.xirea.data.database.XireaDatabase
	public final ChatDao chatDao() {
		ChatDao chatDao;
		// Lock-free fast path; because the field is volatile, a non-null read sees a fully built
		// DAO.
		if (chatDaoImpl != null) {
			return chatDaoImpl;
		}
		synchronized (this) {
			// Checked again under the lock, since another thread may have created the DAO between
			// the first check and entering synchronized.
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
	public final InvalidationTracker createInvalidationTracker() {
		// No shadow tables or views are mapped; the three names are the tables whose writes the
		// tracker reports to observers.
		return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "chats", "messages", "ai_models");
	}

	@Override
	public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
		// 2 is the schema version, and the identity hash passed below is compared with the one
		// stored in the database to tell whether the schema changed.
		RoomOpenHelper roomConfig = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
			@Override
			public void createAllTables(SupportSQLiteDatabase db) {
				AppAdapter.createAllTables(db);
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase db) {
				db.execSQL("DROP TABLE IF EXISTS `chats`");
				db.execSQL("DROP TABLE IF EXISTS `messages`");
				db.execSQL("DROP TABLE IF EXISTS `ai_models`");
				// Builder callbacks are optional, so the list is null-checked before each one is
				// told about the destructive migration.
				if (mCallbacks != null) {
					for (RoomDatabase.Callback callback : mCallbacks) {
						callback.onDestructiveMigration(db);
					}
				}
			}

			@Override
			public void onCreate(SupportSQLiteDatabase db) {
				if (mCallbacks != null) {
					for (RoomDatabase.Callback callback : mCallbacks) {
						callback.onCreate(db);
					}
				}
			}

			@Override
			public void onOpen(SupportSQLiteDatabase db) {
				mDatabase = db;
				// Deleting a chat deletes its messages through ON DELETE CASCADE.
				db.execSQL("PRAGMA foreign_keys = ON");
				internalInitInvalidationTracker(db);
				if (mCallbacks != null) {
					for (RoomDatabase.Callback callback : mCallbacks) {
						callback.onOpen(db);
					}
				}
			}

			@Override
			public void onPreMigrate(SupportSQLiteDatabase db) {
				DBUtil.dropFtsSyncTriggers(db);
			}

			@Override
			public void onPostMigrate(SupportSQLiteDatabase db) {
			}

			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
				return AppAdapter.validateTables(db);
			}
		}, "25813c4292279cd0ee168187b81696d8", "");
		SupportSQLiteOpenHelper.Configuration openHelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomConfig).build();
		return databaseConfiguration.sqliteOpenHelperFactory.create(openHelperConfiguration);
	}

	@Override
	public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> linkedHashMap) {
		return new ArrayList();
	}

	@Override
	public final Set getRequiredAutoMigrationSpecs() {
		return new HashSet();
	}

	@Override
	public final Map getRequiredTypeConverters() {
		// Every DAO maps to an empty list, so none of them needs a type converter supplied at
		// runtime.
		HashMap hashMap = new HashMap();
		hashMap.put(ChatDao.class, Collections.emptyList());
		hashMap.put(MessageDao.class, Collections.emptyList());
		hashMap.put(AIModelDao.class, Collections.emptyList());
		return hashMap;
	}

	@Override
	public void clearAllTables() {
		assertNotMainThread();
		SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
		try {
			beginTransaction();
			// Foreign key checks wait until commit, so the order of the three deletes cannot cause
			// a violation partway through.
			db.execSQL("PRAGMA defer_foreign_keys = TRUE");
			db.execSQL("DELETE FROM `chats`");
			db.execSQL("DELETE FROM `messages`");
			db.execSQL("DELETE FROM `ai_models`");
			setTransactionSuccessful();
		} finally {
			// Runs even when a delete throws; if setTransactionSuccessful was not reached, the
			// deletes roll back.
			endTransaction();
			// A full WAL checkpoint writes the emptied pages into the main file; the cursor is
			// closed at once because only this side effect is needed.
			db.query("PRAGMA wal_checkpoint(FULL)").close();
			// VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
			// is still open.
			if (!db.inTransaction()) {
				db.execSQL("VACUUM");
			}
		}
	}
}
