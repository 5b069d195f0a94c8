/*
 * Hilt-injected view model for the intro screen that answers every event by sending
 * IntroEvent.Next through the base class.
 */
package intro

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import event.IntroEvent
import javax.inject.Inject
import app.remoteconfig.RemoteConfigRepository
import app.screen.BaseEventViewModel

@HiltViewModel
class IntroViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle
) : BaseEventViewModel(remoteConfigRepository, handle) {

    override fun handleEvent() {
        sendEvent(IntroEvent.Next)
    }
}
