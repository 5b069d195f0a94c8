package app.split

import app.pdf.ExportState

/**
 * Reports a failed split as SplitStateIdle, which the fragment shows as an unknown-error dialog.
 */
class SplitIdleEmitter(private val viewModel: SplitViewModel) {
    suspend fun emitIdle() {
        viewModel.events.emit(ExportState.SplitStateIdle)
    }
}
