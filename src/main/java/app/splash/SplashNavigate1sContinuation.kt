/*
 * Waits one second, then calls the activity's showInterstitialAd.
 */
package app.splash

import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.delay

internal suspend fun SplashActivity.splashNavigate1sContinuation() {
    delay(1000L)
    showInterstitialAd()
}
