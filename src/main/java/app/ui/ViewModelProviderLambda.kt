package app.ui

// Supplies the host activity's ViewModel store, default creation extras or default factory,
// chosen by `mode`.
internal class ViewModelProviderLambda(
    private val mode: Int,
    private val owner: UninstallReasonFragment,
) : () -> Any {
    /**
     * Every mode reads from the host activity, not the fragment, so the ViewModel is shared with
     * the activity and outlives this fragment.
     */
    override fun invoke(): Any = when (mode) {
        // requireActivity throws if the fragment is not attached, so this may only run while the
        // fragment is attached.
        0 -> owner.requireActivity().viewModelStore
        1 -> owner.requireActivity().defaultViewModelCreationExtras
        else -> owner.requireActivity().defaultViewModelProviderFactory
    }
}
