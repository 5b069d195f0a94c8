/*
 * Base for view models that keep a screen's state in a StateFlow and push one-shot events through
 * a SharedFlow. uiState and uiEvents are read-only views, but stateFlow stays public and mutable,
 * so subclasses and screens can set it directly. The bookkeeping vars are plain fields the screen
 * reads and writes around its lifecycle, with no locking.
 */
package app.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remoteconfig.RemoteConfigRepository
import app.screen2.AdSource
import base.BindingBase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * View model behind a screen: a state flow the screen renders and a one-shot event stream the
 * screen reacts to (navigation and the like). Subclasses decide in [handleEvent] what the
 * screen's main action leads to.
 */
abstract class BaseEventViewModel(
    val remoteConfigRepository: RemoteConfigRepository,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** Screen state; starts as loading. */
    val stateFlow: MutableStateFlow<UiResource> = MutableStateFlow(UiResource.Loading())
    /**
     * A StateFlow conflates: a collector that falls behind sees only the newest state, not each
     * step between.
     */
    val uiState: StateFlow<UiResource> = stateFlow.asStateFlow()

    // Every collector sees each event (the activity's events are also watched by its screens, which
    // must not take them away from it); events sent while nobody collects are dropped.
    private val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val uiEvents: Flow<Any> = eventFlow.asSharedFlow()

    /** Whether the device was online at the screen's last (re)start. */
    var networkOn: Boolean = false

    /** True while the screen is resumed and handles events as they come. */
    var fetching: Boolean = false

    /** True when an event came while the screen was not resumed; [currentEvent] holds it. */
    var active: Boolean = false

    /** The last event that came while the screen was not resumed. */
    var currentEvent: BindingBase? = null

    /** The screen last started on this view model. */
    var currentScreen: AdSource? = null

    /** Queues [event] for the screen. */
    fun sendEvent(event: Any) {
        // Launched in viewModelScope, so sendEvent returns at once and nothing is emitted after
        // the view model is cleared. With the 64-slot buffer full and a collector present, the
        // launched emit waits rather than dropping the event.
        viewModelScope.launch { eventFlow.emit(event) }
    }

    /** The screen's main action. */
    abstract fun handleEvent()
}
