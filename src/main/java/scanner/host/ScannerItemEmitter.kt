/*
 * Emits the stored ExportQuality item into the scanner view model's eventChannel.
 */
package scanner.host

import com.elnetra.featuremain.ui.scanner.ScannerViewModel
import solverex.ExportQuality

internal class ScannerItemEmitter(
    private val scannerViewModel: ScannerViewModel,
    private val item: ExportQuality
) {

    internal suspend fun emitItem() {
        scannerViewModel.eventChannel.emit(item)
    }
}
