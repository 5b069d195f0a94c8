/*
 * Zeroes savedCount and pageCount, then emits true on loadingState.
 */
package app.scanner.crop

internal suspend fun CropViewModel.resetState() {
    this.savedCount = 0
    this.pageCount = 0
    this.loadingState.emit(true)
}
