/*
 * Clears the first-open flag, then builds an intent to home by class name, forwards any opened
 * document and starts home as the only task.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import app.launchers.forwardDocument
import prefs.AppPreferences

/**
 * Home, in the main feature, which the start screens do not depend on: it is started by class
 * name.
 */
const val HOME_ACTIVITY = "com.elnetra.featuremain.ui.main.MainActivity"

/** Sends a user who is done with the onboarding to home. */
object HomeRouter {

    /**
     * Starts home in a new task, passing on a document opened from another app. Reaching home
     * ends the first open, so [appSettings] stops counting this install as new.
     */
    @JvmStatic
    fun route(activity: Activity, appSettings: AppPreferences) {
        appSettings.isFirstOpen = false
        val intent = Intent().setClassName(activity, HOME_ACTIVITY).forwardDocument(activity)
        // CLEAR_TASK, which takes effect only together with NEW_TASK, drops the onboarding
        // activities, so back from home leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }
}
