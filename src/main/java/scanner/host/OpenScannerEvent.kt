/*
 * Host event that shows the scanner screen in the given capture mode.
 */
package scanner.host

import app.camera.CaptureMode

internal data class OpenScannerEvent(
    val scannerCameraMode: CaptureMode
) : ScannerHostEvent() {
    override fun toString(): String = "OpenScanner(scannerCameraMode=$scannerCameraMode)"
}
