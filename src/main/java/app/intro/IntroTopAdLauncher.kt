/*
 * Runs the intro screen's pass-intro flow within the activity's lifecycle. Each FullScreenAdEvent
 * goes to an IntroAdLambda of kind 1.
 */
package app.intro

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ads.events.FullScreenAdEvent
import com.elnetra.featurefirst.intro.IntroActivity
import kotlinx.coroutines.flow.SharedFlow

/** Collects the pass-intro flow while [activity] is at least CREATED. */
class IntroTopAdLauncher(
    private val activity: IntroActivity,
    private val flow: SharedFlow<FullScreenAdEvent>,
    private val introActivity: IntroActivity,
) {
    /**
     * Collection restarts whenever the state reaches CREATED again and is cancelled when it drops
     * below. The call suspends until the lifecycle is destroyed.
     */
    suspend fun launch() = activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect(IntroAdLambda(1, introActivity))
    }
}
