/*
 * Chooses between home and the shortcut target after the intro, and clears the first-open flag
 * when called from the intro.
 */
package navigation

import app.launchers.ShortcutLauncher
import app.navigation.HomeRouter
import com.elnetra.base.ui.BaseCommonActivity

/** Opens the screen after the intro. */
object IntroNavigator {

    /**
     * Opens home, or the screen of the app shortcut the app was started from ([targetScreen], ""
     * for none), in a new task. From the intro ([fromIntro]) the onboarding is then done, so the
     * next start goes straight home. [mode] is the remote config's hand-over mode
     * (NavigationConfig); both ways in here open the screen directly.
     */
    fun navigate(activity: BaseCommonActivity<*, *>, targetScreen: String, fromIntro: Boolean, mode: Int) {
        // Cleared before either screen opens.
        if (fromIntro) activity.appSettings.isFirstOpen = false
        // Blank covers empty and whitespace-only names; both go home.
        if (targetScreen.isBlank()) {
            HomeRouter.route(activity, activity.appSettings)
        } else {
            ShortcutLauncher.open(activity, targetScreen)
        }
    }
}
