package intro

import com.elnetra.featurefirst.introv3.IntroV3Activity

// Supplies the activity's view model factory, store or creation extras depending on kind.
class ActivityViewModelAccessor(
    private val activity: IntroV3Activity,
    private val kind: Int,
) : () -> Any {

    /**
     * Kind 0 is the factory and 1 the store; every other value falls to creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
