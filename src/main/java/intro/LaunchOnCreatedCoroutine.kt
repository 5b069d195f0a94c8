package intro

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featurefirst.introv3.IntroV3Activity
import kotlinx.coroutines.flow.SharedFlow
import app.tools.ActivityActionHandler

/**
 * Collects the flow while the activity is at least CREATED, passing each value to an
 * ActivityActionHandler of kind 8.
 */
internal suspend fun IntroV3Activity.launchOnCreated(flow: SharedFlow<Any?>) {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect(ActivityActionHandler(this@launchOnCreated, 8))
    }
}
