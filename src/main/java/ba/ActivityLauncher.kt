/*
 * Exposes the Class of SplashActivity for building explicit intents.
 */
package ba

import com.elnetra.featurefirst.splash.SplashActivity

/** The screen that opens the app from outside it (the reminder notification, the launcher shortcut): the splash. */
object ActivityLauncher {
    val targetActivity: Class<SplashActivity> = SplashActivity::class.java
}
