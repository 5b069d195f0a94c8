/*
 * Feeds values from the shared flow into a SplashEventHandler built with 4, collecting only while
 * the activity is at least CREATED.
 */
package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.flow.SharedFlow

class StepFourLifecycleRunner(
    private val lifecycleOwner: SplashActivity,
    private val scope: SharedFlow<Any?>,
    private val activity: SplashActivity,
) {
    suspend fun collect() {
        // A new handler is built each time the block starts, and the caller stays suspended until
        // the owner reaches DESTROYED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            scope.collect(SplashEventHandler(activity, 4))
        }
    }
}
