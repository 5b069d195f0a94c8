package lanrevik.ui

import scanner.host.ScanHostViewModel

/**
 * Kind 0 yields the shared view model's error events, any other kind the parent fragment.
 */
class ParentFragmentSupplier(
    val owner: ConvertingProgressFragment,
    val kind: Int
) : () -> Any {
    override operator fun invoke(): Any {
        return when (this.kind) {
            // Reading viewModel resolves the parent-scoped view model, so this branch needs the
            // fragment already attached to its parent.
            0 -> (owner.viewModel.value as ScanHostViewModel).errorLiveData
            else -> {
                owner.requireParentFragment()
            }
        }
    }
}
