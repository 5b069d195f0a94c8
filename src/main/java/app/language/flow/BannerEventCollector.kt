/*
 * Feeds every banner event to a mode-0 LanguageEventHandler; because a SharedFlow never completes,
 * this suspends until it is cancelled.
 */
package app.language.flow

import app.ads.events.EditorActionResult
import com.elnetra.featurefirst.language.BaseLanguageActivity
import kotlinx.coroutines.flow.SharedFlow

/*
 * Banner Event Collector
 */
suspend fun BaseLanguageActivity.collectBannerEvents(eventFlow: SharedFlow<EditorActionResult>) {
    eventFlow.collect(LanguageEventHandler(this, 0))
}
