package intro

import com.elnetra.featurefirst.introv3.IntroV3Page1Fragment

// Supplies the host activity's view model store, creation extras or factory depending on kind.
class Page1FragmentViewModelAccessor(
    private val fragment: IntroV3Page1Fragment,
    private val kind: Int,
) : () -> Any {

    /**
     * Kind 0 is the store, 1 the extras, any other value the factory; resolves to the activity's
     * scope.
     */
    override fun invoke(): Any = when (kind) {
        // requireActivity throws if the fragment is not attached.
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
