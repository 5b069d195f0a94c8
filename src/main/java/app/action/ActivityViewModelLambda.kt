/*
 * Returns, for kind 0, 1 or 2, the host activity's view model store, creation extras or factory;
 * any other kind returns the fragment itself.
 */
package app.action

class ActivityViewModelLambda(
    private val fragment: MainHostFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
