/*
 * Writes the reader's last opened path to a private preferences file.
 */
package settings

import android.content.Context

/** Small reader settings kept in plain shared preferences. */
object SharedPrefsHelper {
    private const val PREFS = "reader_prefs"
    private const val KEY_LAST_OPENED_FILE = "last_opened_file"

    /** The document the reader has open, or "" once it is closed. */
    fun setLastOpenedFile(context: Context, path: String) {
        // apply returns at once and writes to disk in the background.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_LAST_OPENED_FILE, path).apply()
    }
}
