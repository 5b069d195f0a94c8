/*
 * Hides the button at once, then shows it again after buttonDelaySeconds; a zero or negative delay
 * reshows it immediately.
 */
package app.language.flow

import com.elnetra.featurefirst.language.BaseLanguageActivity
import kotlinx.coroutines.delay

suspend fun BaseLanguageActivity.toggleBanner() {
    updateButtonVisibility(false)
    delay(viewState.buttonDelaySeconds * 1000L)
    updateButtonVisibility(true)
}
