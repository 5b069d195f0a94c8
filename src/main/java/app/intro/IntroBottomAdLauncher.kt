/*
 * Runs the intro screen's bottom banner flow within the activity's lifecycle. Each emitted
 * EditorActionResult goes to an IntroAdLambda of kind 0.
 */
package app.intro

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ads.events.EditorActionResult
import com.elnetra.featurefirst.intro.IntroActivity
import kotlinx.coroutines.flow.SharedFlow

/** Collects the bottom banner flow while [activity] is at least CREATED. */
class IntroBottomAdLauncher(
    private val activity: IntroActivity,
    private val flow: SharedFlow<EditorActionResult>,
    private val introActivity: IntroActivity,
) {
    /**
     * repeatOnLifecycle suspends until the lifecycle is destroyed. It starts collecting each time
     * the state reaches CREATED and cancels collection when the state drops below it.
     */
    suspend fun launch() = activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect(IntroAdLambda(0, introActivity))
    }
}
