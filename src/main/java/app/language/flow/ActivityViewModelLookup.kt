package app.language.flow

import com.elnetra.featurefirst.language.BaseLanguageActivity

/*
 * Provides the activity's default view model factory, view model store
 * or default creation extras, depending on kind
 */
class ActivityViewModelLookup(
    private val activity: BaseLanguageActivity,
    private val kind: Int
) : () -> Any {
    /**
     * Kind 0 returns the factory, 1 the store, and any other value the creation extras.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
