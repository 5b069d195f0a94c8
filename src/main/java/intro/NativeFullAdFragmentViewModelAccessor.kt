package intro

import com.elnetra.featurefirst.introv3.IntroV3NativeFullAdFragment

// Supplies the host activity's view model store, creation extras or factory depending on kind.
class NativeFullAdFragmentViewModelAccessor(
    private val fragment: IntroV3NativeFullAdFragment,
    private val kind: Int,
) : () -> Any {

    /**
     * Kind order differs from ActivityViewModelAccessor: 0 is the store, 1 the extras, others the
     * factory.
     */
    override fun invoke(): Any = when (kind) {
        // requireActivity throws if the fragment is not attached.
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
