/*
 * Room row in ai_models describing one model, either from the catalogue or imported, keyed by a
 * string id and carrying its download state as flags plus a percentage.
 */
package com.quarorio.xirea.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ai_models")
data class AIModel(
    @PrimaryKey val id: String,
    val name: String,
    val description: String,
    val fileName: String,
    val downloadUrl: String,
    val fileSize: Long,
    val isDownloaded: Boolean = false,
    val isLocalModel: Boolean = false,
    val downloadProgress: Int = 0,
    val isDownloading: Boolean = false,
    val version: String = "",
)
