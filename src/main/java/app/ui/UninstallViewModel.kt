/*
 * A Hilt view model for the uninstall screens, whose handleEvent passes the single
 * NavigateToRateInAppUninstall event to the base class's sendEvent.
 */
package app.ui

import androidx.lifecycle.SavedStateHandle
import app.remoteconfig.RemoteConfigRepository
import app.screen.BaseEventViewModel
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The repository is taken from its Lazy at construction, so its creation is not deferred past this
 * point.
 */
@HiltViewModel
class UninstallViewModel @Inject constructor(
    remoteConfigRepository: Lazy<RemoteConfigRepository>,
    handle: SavedStateHandle,
) : BaseEventViewModel(remoteConfigRepository.get(), handle) {

    override fun handleEvent() {
        sendEvent(UninstallScreenEvent.NavigateToRateInAppUninstall)
    }
}

/** One-shot events of the uninstall screens. */
sealed class UninstallScreenEvent {
    object NavigateToRateInAppUninstall : UninstallScreenEvent()
}
