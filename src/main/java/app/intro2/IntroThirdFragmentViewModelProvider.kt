/*
 * Returns part of the activity's view-model setup for the Page2 fragment: 0 the store, 1 the
 * default creation extras, and any other kind the default factory.
 */
package app.intro2

import com.elnetra.featurefirst.introv2.IntroV2Page2Fragment

class IntroThirdFragmentViewModelProvider(
    val fragment: IntroV2Page2Fragment,
    val providerKind: Int,
) : () -> Any {
    override fun invoke(): Any {
        val fragment = this.fragment
        return when (this.providerKind) {
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
