/*
 * Supplies the host fragment's screen state: its back handler sends ActionBack, and it exposes a
 * Unit shared flow that emitters push into.
 */
package scanner.host

import androidx.lifecycle.SavedStateHandle
import app.remoteconfig.RemoteConfigRepository
import app.screen.BaseEventViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class ScannerHostViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle,
) : BaseEventViewModel(
    remoteConfigRepository = remoteConfigRepository,
    savedStateHandle = handle,
) {

    override fun handleEvent() {
        sendEvent(ScannerHostEvent.ActionBack)
    }

    /** A screen's step back: the same back action. */
    fun navigateBack() = handleEvent()

    /**
     * A default MutableSharedFlow has no replay or buffer, so emit suspends until every subscriber
     * takes the value, and the value is dropped when none are subscribed.
     */
    val pendingEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    val eventFlow: SharedFlow<Unit> = pendingEvents.asSharedFlow()

}
