/*
 * View model for the intro screen. It passes the config repository and saved state to its event
 * base, and it emits IntroEvent.Start each time handleEvent is called.
 */
package app.intro2

import androidx.lifecycle.SavedStateHandle
import app.event.IntroEvent
import app.remoteconfig.RemoteConfigRepository
import app.screen.BaseEventViewModel
import javax.inject.Inject

class IntroViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle,
) : BaseEventViewModel<IntroEvent>(remoteConfigRepository, handle) {
    override fun handleEvent() {
        sendEvent(IntroEvent.Start)
    }
}
