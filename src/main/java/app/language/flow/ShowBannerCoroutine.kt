/*
 * After buttonDelaySeconds (2 gives 2000 ms), makes the button visible through
 * updateButtonVisibility.
 */
package app.language.flow

import com.elnetra.featurefirst.language.BaseLanguageActivity
import kotlinx.coroutines.delay

suspend fun BaseLanguageActivity.showBanner() {
    delay(viewState.buttonDelaySeconds * 1000L)
    updateButtonVisibility(true)
}
