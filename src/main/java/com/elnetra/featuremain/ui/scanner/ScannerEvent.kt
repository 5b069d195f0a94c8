package com.elnetra.featuremain.ui.scanner

/** What the scanner activity is asked to do: show the scanner host, or finish. */
sealed class ScannerEvent {
    data object StartScanEvent : ScannerEvent()

    data object FinishEvent : ScannerEvent()
}
