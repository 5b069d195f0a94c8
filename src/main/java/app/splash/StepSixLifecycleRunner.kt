package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featurefirst.splash.SplashActivity
import rc.G_2

class StepSixLifecycleRunner(
    private val lifecycleOwner: SplashActivity,
    private val scope: G_2,
    private val activity: SplashActivity,
) {
    suspend fun collect() {
        // Suspends until the owner is destroyed; the block runs while at least CREATED, calling b
        // on the scope itself.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            scope.b(SplashEventHandler(activity, 6))
        }
    }
}
