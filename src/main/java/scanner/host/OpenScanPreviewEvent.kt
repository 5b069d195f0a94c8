/*
 * Host event that clears the child back stack and shows this folder's scan preview.
 */
package scanner.host

import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder

internal data class OpenScanPreviewEvent(
    val scanFolder: ScanFolder
) : ScannerHostEvent() {
    override fun toString(): String = "OpenScanPreview(scanFolder=$scanFolder)"
}
