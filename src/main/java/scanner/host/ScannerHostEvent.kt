/*
 * A closed set of singleton events that CropEvent also extends, so a when over ScannerHostEvent
 * can be exhaustive.
 */
package scanner.host

import base.BindingBase

/**
 * The scanner host's navigation events; each names the child screen that the host shows next.
 */
sealed class ScannerHostEvent : BindingBase {
    data object ActionBack : ScannerHostEvent()
    data object ImportScanner : ScannerHostEvent()
    data object SolveRex : ScannerHostEvent()
    data object ScanSort : ScannerHostEvent()
    data object TermsOfUse : ScannerHostEvent()
    data object Policy : ScannerHostEvent()
}
