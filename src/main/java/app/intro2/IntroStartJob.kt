/*
 * Coroutine body that starts collecting the reader state's events each time the intro activity
 * reaches CREATED, and cancels that collection when the activity drops below CREATED.
 */
package app.intro2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow.ReaderState
import com.elnetra.featurefirst.introv2.IntroV2Activity
import kotlinx.coroutines.CoroutineScope

class IntroStartJob(
    val lifecycleOwner: IntroV2Activity,
    val flowCollector: ReaderState,
    val activity: IntroV2Activity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = this.activity
        val collector = flowCollector
        val paywallJob = IntroPaywallLauncherJob(collector, activity)
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so this call does not
        // return while the activity lives.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED, paywallJob)
    }
}
