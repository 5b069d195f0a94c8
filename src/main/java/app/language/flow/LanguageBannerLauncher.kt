/*
 * Runs the banner collector while the activity is at least CREATED and cancels it on destroy; the
 * call itself suspends until the lifecycle is destroyed.
 */
package app.language.flow

import app.ads.events.EditorActionResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featurefirst.language.BaseLanguageActivity
import kotlinx.coroutines.flow.SharedFlow

/*
 * Language Banner Launcher
 */
suspend fun BaseLanguageActivity.launchBannerCollector(bannerEventFlow: SharedFlow<EditorActionResult>) {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectBannerEvents(bannerEventFlow)
    }
}
