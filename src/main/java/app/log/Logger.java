/*
 * Writes debug and error messages to the Android log under tags prefixed with "TRuntime.", and
 * emits each one only if Log.isLoggable allows that tag and level.
 */
package app.log;

import android.os.Build;
import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void logDebug(Object object, String className, String format) {
        String tag = makeTag(className);

        if (Log.isLoggable(tag, Log.DEBUG)) {
            // The object is the only format argument, and formatting happens only after the level
            // check passes.
            String formattedLog = String.format(format, object);
            Log.d(tag, formattedLog);
        }
    }

    public static void logError(String className, String message, Exception throwable) {
        String tag = makeTag(className);

        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, throwable);
        }
    }

    public static String makeTag(String className) {
        String tag = "TRuntime.".concat(className);

        // Older releases limit log tags to 23 characters.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && tag.length() > 23) {
            // For example, TRuntime.SuspendContinuation is 28 characters long and is cut to
            // TRuntime.SuspendContinu.
            tag = tag.substring(0, 23);
        }
        return tag;
    }
}
