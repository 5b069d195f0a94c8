/*
 * Emits the negation of enabled, paired with name, on enabledState.
 */
package app.scanner.crop

internal suspend fun CropViewModel.updateFlag(enabled: Boolean, name: String) {
    this.enabledState.emit(Pair(!enabled, name))
}
