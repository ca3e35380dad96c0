/*
 * Room row in messages; each message belongs to a chat through chatId.
 */
package com.quarorio.xirea.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The foreign key cascades, so deleting a chat also deletes its messages. chatId is indexed so
 * that lookups and cascades by chat avoid a full table scan.
 */
@Entity(
    tableName = "messages",
    foreignKeys = [ForeignKey(entity = Chat::class, parentColumns = ["id"], childColumns = ["chatId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("chatId")],
)
data class Message(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val chatId: Long,
    val content: String,
    val isFromUser: Boolean,
    val timestamp: Long = System.currentTimeMillis(),
)
