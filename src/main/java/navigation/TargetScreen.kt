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
        HomeRouter.route(activity, AppPreferences(activity))
    }
}

// The same hand-over under the names screens call it by.

object TargetScreenOpener {
    @JvmStatic
    fun open(activity: Activity, targetScreen: String) = openTargetScreen(activity, targetScreen)
}

object HomeNavigator {
    @JvmStatic
    fun startHome(activity: Activity, targetScreen: String) = openTargetScreen(activity, targetScreen)
}

object AppSettingsHelper {
    @JvmStatic
    fun navigate(activity: Activity, targetScreen: String) = openTargetScreen(activity, targetScreen)

    @JvmStatic
    fun record(activity: Activity, targetScreen: String) = openTargetScreen(activity, targetScreen)

    @JvmStatic
    fun openAppSettings(context: Activity, appName: String) = openTargetScreen(context, appName)
}
