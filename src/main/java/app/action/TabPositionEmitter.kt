/*
 * Emits one tab position to the view model's tab event flow.
 */
package app.action

class TabPositionEmitter(
    private val viewModel: MainViewModel,
    private val position: Int,
) {
    suspend fun run() {
        viewModel.tabEvents.emit(position)
    }
}
