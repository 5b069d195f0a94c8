/*
 * Emits the stored mode integer into the scanner view model's effectChannel.
 */
package scanner.host

import com.elnetra.featuremain.ui.scanner.ScannerViewModel

internal class ScannerIndexEmitter(
    private val scannerViewModel: ScannerViewModel,
    private val mode: Int
) {

    internal suspend fun emitIndex() {
        scannerViewModel.effectChannel.emit(mode)
    }
}
