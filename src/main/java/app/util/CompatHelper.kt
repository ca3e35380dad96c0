/*
 * Static one-call wrappers over platform methods on cursors, insets and notification builders,
 * each passing its arguments through unchanged.
 */
package app.util

import android.app.Notification
import android.content.ContentResolver
import android.database.Cursor
import android.graphics.Insets
import android.net.Uri

object CompatHelper {

    /**
     * The non-null assertion turns a cursor with no notification URIs into a NullPointerException
     * instead of returning null.
     */
    @JvmStatic
    fun getNotificationUris(cursor: Cursor): List<Uri> = cursor.notificationUris!!

    @JvmStatic
    fun setNotificationUris(cursor: Cursor, cr: ContentResolver, uris: List<Uri>) {
        cursor.setNotificationUris(cr, uris)
    }

    @JvmStatic
    fun createInsets(left: Int, top: Int, right: Int, bottom: Int): Insets = Insets.of(left, top, right, bottom)

    @JvmStatic
    fun setContextualActionsAllowed(builder: Notification.Builder, allowed: Boolean) {
        builder.setAllowSystemGeneratedContextualActions(allowed)
    }

    @JvmStatic
    fun disableContextual(builder: Notification.Action.Builder) {
        builder.setContextual(false)
    }

    @JvmStatic
    fun clearBubbleMetadata(builder: Notification.Builder) {
        builder.setBubbleMetadata(null)
    }
}
