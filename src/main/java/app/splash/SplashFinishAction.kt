package app.splash

import android.content.Intent
import app.ext.getSavedLanguage
import app.ext.logEvent
import app.ext.logFunnelEvent
import app.launchers.LanguageLauncher
import app.launchers.ShortcutLauncher
import app.navigation.HomeRouter
import com.elnetra.featurefirst.splash.SplashActivity
import com.elnetra.featurefirst.uninstall.UninstallActivity

@Suppress("NestedBlockDepth")
class SplashFinishAction(
    private val activity: SplashActivity,
    private val factoryId: Int,
) : () -> Any {

    /**
     * Id 0 ends the splash and moves on; any other id only fetches remote config again, used as
     * the retry dialog's action.
     */
    override fun invoke(): Any {
        when (factoryId) {
            0 -> {
                // Cancelled first so the timer cannot trigger a second finish during navigation.
                activity.countDownTimer?.cancel()
                // No saved language yet means the app is opened for the first time.
                val firstOpen = activity.getSavedLanguage().isBlank()
                // Order matters: the uninstall shortcut is checked before the general shortcut
                // case, since "Uninstall" is not blank and would otherwise go to the shortcut
                // launcher.
                when {
                    activity.shortcutAction == "Uninstall" -> {
                        val intent = Intent(activity, UninstallActivity::class.java)
                        // Clearing the task drops the splash and anything under it, so back does
                        // not return here.
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                        )
                        activity.startActivity(intent)
                    }

                    activity.shortcutAction.isNotBlank() -> {
                        ShortcutLauncher.open(activity, activity.shortcutAction)
                    }

                    // Home is reached only by returning users, and only when the splash screen
                    // config is off or onboarding is done; everyone else goes to language
                    // selection.
                    !firstOpen && (
                        !activity.getRemoteConfig()
                            .splashScreenConfig.enabled ||
                            activity.getAppSettings().isOnboardingDone
                        ) -> {
                        HomeRouter.route(activity, activity.getAppSettings(), activity.getRemoteConfig())
                    }

                    else -> {
                        // First-open funnel events fire only here, so a returning user sent to
                        // language selection logs nothing.
                        if (firstOpen) {
                            activity.getAnalytics().logEvent("pass_splash_first")
                            activity.getAnalytics().logFunnelEvent(
                                "first_open_1_splash_next_to_language",
                            )
                        }
                        val introType =
                            activity.getRemoteConfig().introductionScreenConfig.type
                        LanguageLauncher.start(activity, activity.shortcutAction, true, introType)
                    }
                }
                // Runs after every branch so the splash always leaves the back stack.
                activity.finish()
            }

            else -> {
                activity.fetchRemoteConfig()
            }
        }
        return Unit
    }
}
