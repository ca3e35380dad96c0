package helpers

import java.util.Locale

/** Byte counts as the models screen shows them, e.g. 1536 -> "1.5 KB", 491400032 -> "468.6 MB". */
object FileSizeFormatter {
    fun formatFileSize(bytes: Long): String = when {
        bytes >= 1024L * 1024 * 1024 -> String.format(Locale.US, "%.1f GB", bytes / (1024.0 * 1024 * 1024))
        bytes >= 1024L * 1024 -> String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024))
        bytes >= 1024L -> String.format(Locale.US, "%.1f KB", bytes / 1024.0)
        else -> "$bytes B"
    }
}
