/*
 * Emits Unit into the host view model's pendingEvents shared flow.
 */
package scanner.host

internal class ConfigEventEmitter(
    private val viewModel: ScannerHostViewModel
) {

    internal suspend fun emitConfig() {
        viewModel.pendingEvents.emit(Unit)
    }
}
