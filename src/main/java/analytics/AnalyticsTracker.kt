package analytics

import android.content.Context
import app.remoteconfig.ConfigDefaultsSupplier
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import factory.LazyProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.AppPreferences

class AnalyticsTracker @Inject constructor(
    val context: Context,
    val appPreferences: dagger.Lazy<AppPreferences>
) : AnalyticsManager {

    /**
     * SupervisorJob keeps one failed logging coroutine from cancelling the others launched in this
     * scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Both instances are created on first access, not at construction.
     */
    val firebaseAnalytics: Lazy<Any?> = lazy(ConfigDefaultsSupplier(6))
    val analyticsLazy: Lazy<Any?> = lazy(LazyProvider(this, 5))

    override fun trackScreen(screenName: String) {
        // Launching on Main and then switching to IO returns to the caller at once and keeps the
        // Firebase work off the main thread.
        scope.launch { withContext(Dispatchers.IO) {
            val manager = firebaseAnalytics.value as FirebaseAnalytics
            val bundle = ParametersBuilder().bundle
            bundle.putString("screen_name", screenName)
            // The screen name is used as both screen_name and screen_class, so the two fields
            // always match.
            bundle.putString("screen_class", screenName)
            manager.logEvent("screen_view", bundle)
        }
        }
    }

}
