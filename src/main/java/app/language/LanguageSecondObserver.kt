/*
 * Collects the shared flow through a secondary loader while the activity is at least CREATED.
 * repeatOnLifecycle cancels the collection below that state and restarts it when the state
 * returns.
 */
package app.language

import com.elnetra.featurefirst.languagev2.LanguageV2Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow

class LanguageSecondObserver(private val activity: LanguageV2Activity, private val label: SharedFlow<*>, private val resumeActivity: LanguageV2Activity) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            LanguageSecondaryLoader(label, resumeActivity).run()
        }
    }
}
