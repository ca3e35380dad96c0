package app.util

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {
    /** The date a chat row shows once its chat is a week old or more. */
    val dateFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
}
