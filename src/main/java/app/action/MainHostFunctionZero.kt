package app.action

/**
 * Callback không tham số cho [MainHostFragment]; [caseIndex] chọn body.
 */
internal class MainHostFunctionZero(
    /** Fragment host sở hữu state. */
    private val host: MainHostFragment,
    /** Chọn body được thực thi. */
    private val caseIndex: Int,
) : () -> Any? {
    /**
     * Case 0 returns the value fetched from openFileOtherManagerLazy. Any other index runs
     * observeEvents and returns Unit.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> host.openFileOtherManagerLazy.get()
        else -> {
            host.observeEvents()
            Unit
        }
    }
}
