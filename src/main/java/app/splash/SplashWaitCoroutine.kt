/*
 * When the activity is resumed, waits one second and first cancels the countdown if it is within 5
 * ms of its end (end 3000, elapsed 2996); then it shows the interstitial, or shows it at once if
 * the activity is not resumed.
 */
package app.splash

import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.delay

class SplashWaitCoroutine(
    private val activity: SplashActivity,
) {

    suspend fun run() {
        val viewModel = activity.viewModel
        if (viewModel.isActivityResumed) {
            if (viewModel.elapsedMillis > viewModel.timerEndMillis - 5) {
                activity.countDownTimer?.cancel()
            }
            delay(1000)
        }
        activity.showInterstitialAd()
    }
}
