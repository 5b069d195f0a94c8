/*
 * Host event that makes the fragment reopen the scanner in add-page mode.
 */
package scanner.host

import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder

internal data class AddPageEvent(
    val scanFolder: ScanFolder
) : ScannerHostEvent() {
    override fun toString(): String = "AddPage(scanFolder=$scanFolder)"
}
