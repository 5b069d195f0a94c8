/*
 * Hands the splash activity's dependencies and launch facts to callers as a no-argument function,
 * with factoryId choosing which one is returned; ids outside 0 to 11 return the notification
 * helper.
 */
package app.splash

import android.content.Intent
import com.elnetra.featurefirst.splash.SplashActivity

@Suppress("ReturnCount")
class SplashDependencyGetter(
    private val activity: SplashActivity,
    private val factoryId: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (factoryId) {
            0 -> activity.appPreferencesLazy.get()
            1 -> activity.openFileOtherManagerLazy.get()
            2 -> activity.getRemoteConfig().splashScreenConfig
            // True only for a VIEW intent that carries data, so a plain launch or a VIEW without a
            // URI gives false.
            3 -> activity.intent.action == Intent.ACTION_VIEW && activity.intent.data != null
            // The deep link check wins over the first-open check: a first open through a deep link
            // still gets the other-app name.
            4 -> when {
                activity.deepLinkEnabledProvider.value -> "open_app_other"
                activity.getAppSettings().isFirstOpen -> "open_app_first"
                else -> "open_app"
            }
            5 -> when {
                activity.deepLinkEnabledProvider.value -> "open_other"
                activity.getAppSettings().isFirstOpen -> "open_first"
                else -> "open"
            }

            6 -> activity.intent.extras?.getString("KEY_SHORTCUT_TARGET_SCREEN", "")
                ?: ""

            7 -> activity.intent?.extras?.getBoolean(
                "EXTRA_SCHEDULE_DAILY_NOTIFICATION",
                false,
            ) ?: false

            8 -> activity.adsManagerLazy.get()
            9 -> activity.analyticsManagerLazy.get()
            10 -> activity.remoteConfigRepositoryLazy.get()
            11 -> activity.appOpenAdManagerLazy.get()
            else -> activity.notificationHelperLazy.get()
        }
    }
}
