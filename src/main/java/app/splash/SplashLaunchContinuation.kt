/*
 * Runs splashSetupContinuation on the IO dispatcher and suspends until the channel, reminder and
 * shortcut setup returns.
 */
package app.splash

import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SplashActivity.splashLaunchContinuation() {
    withContext(Dispatchers.IO) {
        splashSetupContinuation()
    }
}
