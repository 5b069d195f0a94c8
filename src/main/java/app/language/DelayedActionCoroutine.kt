/*
 * Waits a delay taken from the ad config, then shows the activity's done button.
 */
package app.language

import app.remoteconfig.AdConfigProvider
import com.elnetra.featurefirst.languagev2.LanguageV2Activity
import kotlinx.coroutines.delay
import views.show

class DelayedActionCoroutine(private val label: AdConfigProvider, private val activity: LanguageV2Activity) {
    suspend fun run() {
        // The config value is read as seconds, so a value of 3 suspends for 3000 ms before the
        // button appears.
        delay(label.appOpenAdsConfig * 1000L)
        activity.binding.btnDone.show()
    }
}
