/*
 * Handles a corrupted sessions DataStore by logging a warning with the current process name and
 * falling back to empty Preferences.
 */
package app.sessions

import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

object SessionsCorruptionHandler: Function1<CorruptionException, Preferences> {
    override fun invoke(corruptionException: CorruptionException): Preferences {
        // The exception is passed to Log.w so its stack trace is logged too.
        Log.w("FirebaseSessionsRepo", "CorruptionException in sessions DataStore in " + ProcessDetailsProvider.getProcessName() + ".", corruptionException)
        return emptyPreferences()
    }
}
