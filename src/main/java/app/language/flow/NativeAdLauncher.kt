/*
 * Keeps navigation events collected while the activity is at least CREATED; collection is
 * cancelled on destroy, and the call suspends until then.
 */
package app.language.flow

import app.ads.events.FullScreenAdEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featurefirst.language.BaseLanguageActivity
import kotlinx.coroutines.flow.SharedFlow

/*
 * Navigation Collector Launcher
 */
suspend fun BaseLanguageActivity.launchNavigationCollector(navigationEventFlow: SharedFlow<FullScreenAdEvent>) {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectNavigationEvents(navigationEventFlow)
    }
}
