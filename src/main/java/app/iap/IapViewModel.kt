/*
 * Hilt-built view model that exposes the injected billing manager, a read-only billing state
 * starting at None, and an event stream, and passes the remote config repository and saved state
 * to its base class.
 */
package app.iap

import app.screen.BaseEventViewModel
import androidx.lifecycle.SavedStateHandle
import billing.BillingManager
import com.elnetra.base.inapp.model.BillingModel
import app.remoteconfig.RemoteConfigRepository
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import event.UiEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import prefs.AppPreferences

@HiltViewModel
class IapViewModel
    /**
     * The Lazy wrapper is resolved right away in the superclass call, so the repository is built
     * along with this view model.
     */
    @Inject
    constructor(
        appPreferences: AppPreferences,
        val billingManager: BillingManager,
        remoteConfigRepository: Lazy<RemoteConfigRepository>,
        handle: SavedStateHandle,
    ) : BaseEventViewModel(remoteConfigRepository.get(), handle) {
    private val billingStateMutable = MutableStateFlow<BillingModel>(BillingModel.None)
    // Collectors get the current value at once; only holders of the mutable flow can change it.
    val billingState = billingStateMutable.asStateFlow()

    val events: SharedFlow<UiEvent> = MutableSharedFlow<UiEvent>().asSharedFlow()

        // Answers every handled event by sending the default UI event through the base class.
        override fun handleEvent() {
            sendEvent(UiEvent.Default)
        }
    }
