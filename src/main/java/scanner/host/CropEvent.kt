package scanner.host

/**
 * Asks the host for the crop screen: over the current screen ([addToBack]) or in its place, for the
 * first page only ([single]) or for all the pages taken.
 */
internal data class CropEvent(
    val addToBack: Boolean,
    val single: Boolean
) : ScannerHostEvent()
