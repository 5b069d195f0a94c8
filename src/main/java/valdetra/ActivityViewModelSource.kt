package valdetra

import com.elnetra.featuremain.ui.main.BaseMainActivity

/**
 * Supplies the view model factory (0), store (1) or creation extras (any other value) of [activity].
 */
class ActivityViewModelSource(
    @JvmField val activity: BaseMainActivity,
    @JvmField val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // Kind 0 returns the factory, 1 the store, and every other value the creation extras.
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
