/*
 * Collects each value of the shared flow with a kind 0 collector for the activity, and never
 * returns normally.
 */
package app.language

import com.elnetra.featurefirst.languagev2.LanguageV2Activity
import kotlinx.coroutines.flow.SharedFlow

class LanguageSelectionLoader(private val label: SharedFlow<*>, private val activity: LanguageV2Activity) {
    suspend fun run(): Nothing {
        label.collect(LanguageFlowCollector(activity, 0))
    }
}
