/*
 * Declares the Room database of chats, messages and AI models with one DAO accessor for each, and
 * build opens it from the on-device file named xirea_database.
 */
package com.quarorio.xirea.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.quarorio.xirea.data.dao.AIModelDao
import com.quarorio.xirea.data.dao.ChatDao
import com.quarorio.xirea.data.dao.MessageDao
import com.quarorio.xirea.data.model.AIModel
import com.quarorio.xirea.data.model.Chat
import com.quarorio.xirea.data.model.Message

/** Room finds the implementation, XireaDatabase_Impl, by name. */
@Database(entities = [Chat::class, Message::class, AIModel::class], version = 2, exportSchema = false)
abstract class XireaDatabase : RoomDatabase() {
    abstract fun chatDao(): ChatDao

    abstract fun messageDao(): MessageDao

    abstract fun aiModelDao(): AIModelDao

    companion object {
        /**
         * Each call builds a new database object for the same file, and the builder is given no
         * migrations.
         */
        fun build(context: Context): XireaDatabase =
            Room.databaseBuilder(context, XireaDatabase::class.java, "xirea_database").build()
    }
}
