package app.intro

import com.elnetra.featurefirst.intro.IntroActivity

/** Supplies the activity's view model factory (0), store (1) or creation extras (other). */
class IntroStoreProvider(
    private val kind: Int,
    private val activity: IntroActivity,
) : () -> Any {
    /**
     * The kind is fixed at construction, so each instance always returns the same kind of object.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
