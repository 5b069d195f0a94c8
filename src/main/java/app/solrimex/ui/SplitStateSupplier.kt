package app.solrimex.ui

// kind 0: parent fragment, 1: whether a single file was produced, else: ad placement name
class SplitStateSupplier(
    private val host: SplitSuccessFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Requires an attached parent fragment; throws if the host has none.
                host.requireParentFragment()
            }

            1 -> {
                host.pdfFiles.size == 1
            }

            else -> {
                // Placement name decides which ad slot the result screen listens for, single or
                // multiple output.
                if (host.isSingleFile) "inline_single_success" else "inline_multiple_success"
            }
        }
    }
}
