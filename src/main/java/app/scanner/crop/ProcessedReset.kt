/*
 * Zeroes both batch counters, then emits true on loadingState.
 */
package app.scanner.crop

internal suspend fun CropViewModel.resetProcessed() {
    savedCount = 0
    pageCount = 0
    loadingState.emit(true)
}
