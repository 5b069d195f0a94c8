package com.elnetra.featuremain.ui.scanner

import base.BindingBase

/** What the scanner activity is asked to do: show the scanner host, or finish. */
sealed class ScannerEvent : BindingBase {
    data object StartScanEvent : ScannerEvent()

    data object FinishEvent : ScannerEvent()
}
