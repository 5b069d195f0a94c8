package lanrevik.ui

import app.scanpreview.ScanViewModel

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
            0 -> (owner.viewModel.value as ScanViewModel).errorEvents
            else -> {
                owner.requireParentFragment()
            }
        }
    }
}
