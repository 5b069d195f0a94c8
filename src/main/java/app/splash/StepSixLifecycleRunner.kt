package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.flow.Flow

class StepSixLifecycleRunner(
    private val lifecycleOwner: SplashActivity,
    private val scope: Flow<Any?>,
    private val activity: SplashActivity,
) {
    suspend fun collect() {
        // Suspends until the owner is destroyed; the block runs while at least CREATED, calling collect
        // on the scope itself.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            scope.collect(SplashEventHandler(activity, 6))
        }
    }
}
