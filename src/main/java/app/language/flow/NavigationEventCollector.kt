/*
 * Hands every full-screen ad event to a mode-1 LanguageEventHandler, suspending until cancelled
 * because a SharedFlow never completes.
 */
package app.language.flow

import app.ads.events.FullScreenAdEvent
import com.elnetra.featurefirst.language.BaseLanguageActivity
import kotlinx.coroutines.flow.SharedFlow

/*
 * Navigation Event Collector
 */
suspend fun BaseLanguageActivity.collectNavigationEvents(eventFlow: SharedFlow<FullScreenAdEvent>) {
    eventFlow.collect(LanguageEventHandler(this, 1))
}
