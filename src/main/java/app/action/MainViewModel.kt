/*
 * Holds the main screen's selected tab, pager page and bottom bar indexes, each seeded from the
 * saved state handle and defaulting to 0. It also offers a shared flow for tab position events.
 * Its event handling sends a back action through the base class.
 */
package app.action

import androidx.lifecycle.SavedStateHandle
import app.remoteconfig.RemoteConfigRepository
import app.screen.BaseEventViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * MainViewModel: Quản lý trạng thái tab, pager và bottom bar.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle
) : BaseEventViewModel(remoteConfigRepository, handle) {

    /**
     * Created with no replay or buffer, so emit suspends until every active collector takes the
     * value, and a value emitted with no collector is dropped.
     */
    val tabEvents = MutableSharedFlow<Int>()

    /**
     * Reads the saved index, or 0 if none, and writes it straight back so the handle holds a
     * value. Later assignments change only this field.
     */
    var currentTabPosition: Int = (handle.get<Int>(KEY_CURRENT_TAB_POSITION) ?: 0).also {
        handle[KEY_CURRENT_TAB_POSITION] = it
    }

    var currentPagerPosition: Int = (handle.get<Int>(KEY_CURRENT_PAGER_POSITION) ?: 0).also {
        handle[KEY_CURRENT_PAGER_POSITION] = it
    }

    var currentBottomBarPosition: Int = (handle.get<Int>(KEY_CURRENT_BOTTOM_BAR_POSITION) ?: 0).also {
        handle[KEY_CURRENT_BOTTOM_BAR_POSITION] = it
    }

    var onSearchQueryChanged: Any? = null

    val bottomBarPosition: Int get() = currentBottomBarPosition

    val pagerPosition: Int get() = currentPagerPosition

    val tabPosition: Int get() = currentTabPosition

    override fun handleEvent() {
        sendEvent(Action.ActionBack.INSTANCE)
    }

    companion object {

        const val KEY_CURRENT_TAB_POSITION = "key_current_tab_position"
        const val KEY_CURRENT_PAGER_POSITION = "key_current_pager_position"
        const val KEY_CURRENT_BOTTOM_BAR_POSITION = "key_current_bottom_bar_position"
    }
}
