/*
 * Makes the same choice as IntroNavigator, without touching the first-open flag.
 */
package navigation

import android.app.Activity
import app.launchers.ShortcutLauncher
import app.navigation.HomeRouter
import prefs.AppPreferences

/**
 * Leaves the current screen for the one a launcher shortcut named, or for home when [targetScreen]
 * is blank; either starts in a new task.
 */
fun openTargetScreen(activity: Activity, targetScreen: String) {
    if (targetScreen.isNotBlank()) {
        ShortcutLauncher.open(activity, targetScreen)
    } else {
        // A new AppPreferences here still shares the process-wide store for its file.
        HomeRouter.route(activity, AppPreferences(activity))
    }
}

