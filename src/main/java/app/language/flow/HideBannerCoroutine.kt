/*
 * Waits bannerDelaySeconds (3 gives 3000 ms), then makes the banner layout visible.
 */
package app.language.flow

import com.elnetra.featurefirst.language.BaseLanguageActivity
import kotlinx.coroutines.delay
import views.ViewUtils

suspend fun BaseLanguageActivity.hideBanner() {
    delay(viewState.bannerDelaySeconds * 1000L)
    ViewUtils.show(binding.bannerLayout)
}
