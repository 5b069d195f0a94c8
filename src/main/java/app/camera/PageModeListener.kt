/*
 * Refreshes the scanner's captured-image controls whenever the page mode tab changes.
 */
package app.camera

import callbacks.OnTabSelectedListener

/**
 * The scanner's single/batch page switch: the captured-image controls (retake and keep show only in
 * batch mode) follow the picked page.
 */
class PageModeListener(private val fragment: ScannerFragment) : OnTabSelectedListener {
    override fun onTabSelected(position: Int) {
        // position is not read; the handler works from the fragment's current images.
        ScannerStateHandler(fragment, 2).invoke(fragment.scanViewModel.images.value)
    }
}
