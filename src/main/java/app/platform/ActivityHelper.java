/*
 * Static wrappers: one shows an activity over the lock screen, and another builds a
 * DelegateLastClassLoader over the given path with the given parent.
 */
package app.platform;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ActivityHelper {

    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String native_binding) {
        return new DelegateLastClassLoader(native_binding, parent);
    }

    public static void doNothing() {
    }

}
