/*
 * Returns one view-model part of the activity, chosen by kind: 0 gives the factory, 1 the store,
 * and any other value the creation extras.
 */
package app.language

import com.elnetra.featurefirst.languagev2.LanguageV2Activity

class ActivityViewModelGetter(private val activity: LanguageV2Activity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
