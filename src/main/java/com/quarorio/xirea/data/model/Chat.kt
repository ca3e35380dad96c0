/*
 * Room row in chats; an id of 0 lets Room assign the key on insert, and both timestamps default to
 * the time of creation in milliseconds.
 */
package com.quarorio.xirea.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chats")
data class Chat(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
)
