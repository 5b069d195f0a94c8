/*
 * Runs one of two end actions for the splash screen, chosen by factoryId. Id 0 leaves the splash
 * for the right next screen and finishes the activity, and any other id asks the activity to fetch
 * remote config again. It always returns Unit, so it fits a () -> Any slot.
 */
package app.splash

import android.content.Intent
import app.launchers.LanguageLauncher
import app.launchers.ShortcutLauncher
import app.navigation.HomeRouter
import com.elnetra.featurefirst.splash.SplashActivity
import com.elnetra.featurefirst.uninstall.UninstallActivity
import fb.ActivityViews

@Suppress("NestedBlockDepth")
class SplashFinishAction(
    private val activity: SplashActivity,
    private val factoryId: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (factoryId) {
            0 -> {
                // The countdown is stopped first, so no further tick or finish callback runs while
                // the next screen opens.
                activity.countDownTimer?.cancel()
                val viewModel = activity.viewModel
                val appSettings = viewModel.appPreferences.get()
                val remoteConfig = viewModel.remoteConfigRepository.get()
                val analytics = viewModel.analyticsManager.get()
                val shortcutAction = viewModel.shortcutAction
                // No saved language yet means the app is opened for the first time.
                val firstOpen = ActivityViews.getLanguage(activity).isBlank()
                // Order matters: the Uninstall shortcut is checked before the general shortcut
                // case, because it is also a non-blank shortcut and would otherwise go to
                // ShortcutLauncher.
                when {
                    shortcutAction == "Uninstall" -> {
                        val intent = Intent(activity, UninstallActivity::class.java)
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                        )
                        activity.startActivity(intent)
                    }

                    shortcutAction.isNotBlank() -> {
                        ShortcutLauncher.open(activity, shortcutAction)
                    }

                    // Home is reached only by returning users, and only when the splash screen
                    // config is off or onboarding is done (the first open is over); everyone else
                    // goes to language selection.
                    !firstOpen && (
                        !remoteConfig.splashScreenConfig.enabled ||
                            !appSettings.isFirstOpen
                        ) -> {
                        HomeRouter.route(activity, appSettings)
                    }

                    else -> {
                        // Returning users also reach this branch while the splash config is on and
                        // isFirstOpen is still set. For example, a saved language with isFirstOpen
                        // true opens the language screen again without the two first-pass events.
                        if (firstOpen) {
                            analytics.logEvent("pass_splash_first")
                            analytics.trackEvent("first_open_1_splash_next_to_language")
                        }
                        val introType = remoteConfig.getIntroductionScreenConfig().version
                        LanguageLauncher.start(
                            activity,
                            shortcutAction,
                            true,
                            introType,
                            remoteConfig.getLanguageScreenConfig(),
                        )
                    }
                }
                // Every routing branch above ends here, so the splash is removed from the back
                // stack whichever screen was opened.
                activity.finish()
            }

            else -> {
                with(activity) { fetchRemoteConfig() }
            }
        }
        return Unit
    }
}
