package app.language.flow

import androidx.lifecycle.SavedStateHandle
import app.remoteconfig.RemoteConfigRepository
import app.screen.BaseEventViewModel
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** View model of the language screens. */
@HiltViewModel
class RemoteConfigViewModel @Inject constructor(
    remoteConfigRepository: Lazy<RemoteConfigRepository>,
    handle: SavedStateHandle,
) : BaseEventViewModel(remoteConfigRepository.get(), handle) {

    /** The screen's action (applying the picked language) leads to the next screen. */
    override fun handleEvent() {
        sendEvent(Next)
    }

    /** Go on to the screen after the language screen. */
    object Next
}
