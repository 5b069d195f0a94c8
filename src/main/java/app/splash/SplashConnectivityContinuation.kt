/*
 * After a 1.7-second wait on the IO dispatcher, this checks connectivity. With a network, it logs
 * a retry event and fetches remote config. Without one, it marks a refetch and opens the
 * connectivity panel (API 29+) or wireless settings through permissionLauncher.
 */
package app.splash

import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.analytics.AnalyticsLogger
import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.resources.NetworkMonitor

internal suspend fun SplashActivity.splashConnectivityContinuation(
    it: com.elnetra.report.FeedbackUseCase,
) {
    withContext(Dispatchers.IO) { splashIdleWait1700Continuation() }
            if (NetworkMonitor.isNetworkAvailable(this)) {
        AnalyticsLogger.logEvent(it.getAnalytics(),"splash_retry_turn_on");
        fetchRemoteConfig()
    } else {
        // Asks for a refetch on return before the settings screen opens.
        viewModel.shouldRefetchConfig = true
        try {
            permissionLauncher.launch(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                else Intent(Settings.ACTION_WIRELESS_SETTINGS)
            )

        } catch (ignored: Exception) {
            // If no settings screen could be opened, the config is fetched here instead.
            fetchRemoteConfig()
        }
    }

}
