package app.adservices

import android.content.Context
import android.util.Log

/**
 * Provides helper function for calling AdServices APIs.
 */
object AdServicesHelper {
    /**
     * Runs [block] with [context]; returns null when the AdServices classes are missing.
     */
    public fun <T> runAdServicesCall(context: Context, tag: String, block: (Context) -> T?): T? {
        // Only NoClassDefFoundError is caught; other errors from block propagate to the caller.
        try {
            return block(context)
        } catch (e: NoClassDefFoundError) {
            // Logs at debug level with the extension version so a missing uses-library entry can
            // be diagnosed.
            Log.d(tag, "Unable to find adservices code, check manifest for uses-library tag, versionS=" + AdServicesInfo.extensionVersionS())
            return null
        }
    }
}
