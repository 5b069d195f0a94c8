/*
 * Hilt view model for the intro flow; handling an event always sends IntroEvent.Back.
 */
package app.intro

import androidx.lifecycle.SavedStateHandle
import app.event.IntroEvent
import app.remoteconfig.RemoteConfigRepository
import app.screen.BaseEventViewModel
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IntroViewModel
    /**
     * The Lazy remote config repository is resolved at construction and passed to the base class
     * with the saved state handle.
     */
    @Inject
    constructor(
        remoteConfigRepository: Lazy<RemoteConfigRepository>,
        handle: SavedStateHandle,
    ) : BaseEventViewModel(remoteConfigRepository.get(), handle) {
        override fun handleEvent() {
            sendEvent(IntroEvent.Back)
        }
    }
