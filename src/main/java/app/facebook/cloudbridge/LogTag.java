/*
 * Copies three settings from a map into the CloudBridgeSavedCredentials shared preferences and
 * logs the save, with the access key masked.
 */
package app.facebook.cloudbridge;

import android.content.SharedPreferences;

import com.facebook.LoggingBehavior;

import com.facebook.internal.x_2;

import java.util.HashMap;

import settings.SettingsField;

public final class LogTag {
    public static final LogTag INSTANCE = new LogTag();
    public static final String TAG = LogTag.class.getCanonicalName();
    public static boolean loaded;

    private LogTag() {
    }

    public static void saveCredentials(HashMap hashMap) {
        SharedPreferences sharedPreferences = com.facebook.l_2.a().getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0);
        // If the preferences object is null, the save is skipped without any log.
        if (sharedPreferences != null) {
            Object obj = hashMap.get(SettingsField.keyOf(3));
            Object obj2 = hashMap.get(SettingsField.keyOf(1));
            Object obj3 = hashMap.get(SettingsField.keyOf(4));
            // All three values must be present; if any is missing nothing is written or logged, so
            // a partial set never overwrites stored values.
            if (!(obj == null || obj2 == null || obj3 == null)) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString(SettingsField.keyOf(3), obj.toString());
                edit.putString(SettingsField.keyOf(1), obj2.toString());
                edit.putString(SettingsField.keyOf(4), obj3.toString());
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so this method does not wait on storage.
                edit.apply();
                // The access key is masked so it does not end up in the log.
                x_2.b(LoggingBehavior.APP_EVENTS, TAG.toString(), " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ", obj, obj2, "****");
            }
        }
    }
}
