package com.booking.perfsuite.startup

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.SystemClock

/**
 * ContentProvider that records the app start time when it is created.
 */
class AppStartTimeProvider : ContentProvider() {

    /**
     * Captures the start time in onCreate().
     */
    override fun onCreate(): Boolean {
        // Uptime excludes deep sleep, so compare this only against other
        // SystemClock.uptimeMillis() readings, not wall-clock time.
        appStartUptimeMillis = SystemClock.uptimeMillis()
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    /**
     * Every data operation is a no-op, since the provider exists only to run onCreate() during
     * startup.
     */
    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    /**
     * Readers must treat 0 as "not yet recorded", not as a real timestamp.
     */
    companion object {
        /**
         * The system uptime (from SystemClock.uptimeMillis()) recorded in onCreate().
         *
         * Stays 0 if the provider hasn't been created yet.
         */
        @JvmField
        var appStartUptimeMillis: Long = 0L
    }
}
