/*
 * Waits three seconds, then sets the view model's canSkipAd flag to true.
 */
package app.splash

import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.delay

internal suspend fun SplashActivity.splashFlagAfter3sContinuation() {
    delay(3000L)
    viewModel.canSkipAd = true
}
