/*
 * Emits message on cornersState, the flow that rotate also emits to.
 */
package app.scanner.crop

internal suspend fun CropViewModel.sendEvent(message: String) {
    this.cornersState.emit(message)
}
