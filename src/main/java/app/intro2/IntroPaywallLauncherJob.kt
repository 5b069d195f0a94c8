package app.intro2

import app.flow.ReaderState
import app.tools.ActivityActionHandler
import com.elnetra.featurefirst.introv2.IntroV2Activity
import kotlinx.coroutines.CoroutineScope

/** Collects the shared events for as long as the enclosing scope is active. */
class IntroPaywallLauncherJob(
    val flowCollector: ReaderState,
    val activity: IntroV2Activity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each emitted event is handed to this handler, built with kind 7.
        val event = ActivityActionHandler(activity, 7)
        // Suspends until the enclosing scope is cancelled, since collecting never returns on its
        // own.
        flowCollector.events.collect(event)
    }
}
