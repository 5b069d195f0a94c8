/*
 * Looks up part of the activity's view-model setup for the native full ad fragment, chosen by
 * providerKind: 0 the store, 1 the extras, anything else the factory.
 */
package app.intro2

import com.elnetra.featurefirst.introv2.IntroV2NativeFullAdFragment

class IntroFragmentViewModelProvider(
    val fragment: IntroV2NativeFullAdFragment,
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
