/*
 * Hilt ViewModel whose lazily injected repository is resolved at once by get() when the base class
 * is built; handleEvent always sends ScreenEvent.Next, with no other condition.
 */
package app.language.flow

import androidx.lifecycle.SavedStateHandle
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import event.ScreenEvent
import javax.inject.Inject
import app.remoteconfig.RemoteConfigRepository
import app.screen.BaseEventViewModel

@HiltViewModel
class RemoteConfigViewModel @Inject constructor(
    remoteConfigRepository: Lazy<RemoteConfigRepository>,
    handle: SavedStateHandle
) : BaseEventViewModel(
    remoteConfigRepository.get(), handle) {

    override fun handleEvent() {
        sendEvent(ScreenEvent.Next)
    }
}
