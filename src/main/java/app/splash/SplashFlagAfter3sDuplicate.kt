/*
 * Waits three seconds, then sets viewModel.canSkipAd to true, with the same body as
 * splashFlagAfter3sContinuation.
 */
package app.splash

import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.delay

internal suspend fun SplashActivity.splashFlagAfter3sDuplicate() {
    delay(3000L)
    viewModel.canSkipAd = true
}
