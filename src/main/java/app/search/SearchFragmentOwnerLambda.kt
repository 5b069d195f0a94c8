/*
 * Returns the activity's ViewModel store, creation extras or factory by idx for activity-scoped
 * lookup; any other idx returns the fragment.
 */
package app.search

class SearchFragmentOwnerLambda(val fragment: SearchFragment, val idx: Int) : Function0<Any> {
    override fun invoke(): Any {

        when (idx) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }
            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
        return fragment
    }
}
