/*
 * Bottom sheet bound to the require-network layout through a view binding delegate. Its cancel and
 * reconnect texts each pass the sheet and a code, 0 or 1, to RequireNetworkClickAction. Both
 * toggle overrides return false.
 */
package app.dialog

import com.elnetra.base.R
import com.elnetra.base.databinding.BottomSheetRequireTurnOnNetworkBinding
import lifecycle.FragmentBindingDelegate
import solverex.ActionDispatcher
import lanrevik.ui.BaseInputSheet
import app.extensions.onSingleClick

class RequireNetworkBottomSheet :
    BaseInputSheet(R.layout.bottom_sheet_require_turn_on_network, 12) {
        /**
         * Stays null until attachPresenter is called.
         */
        var presenter: ActionDispatcher? = null

        /**
         * Stays null until attachNavigator is called.
         */
        var navigator: (() -> Unit)? = null

        override val binding by FragmentBindingDelegate { fragment ->
            BottomSheetRequireTurnOnNetworkBinding.bind(fragment.requireView())
        }

        fun attachNavigator(navigator: () -> Unit) {
            this.navigator = navigator
        }

        fun attachPresenter(presenter: ActionDispatcher) {
            this.presenter = presenter
        }

        override fun togglePresenter(): Boolean = false

        override fun togglePresenterAtDragging(): Boolean = false

        override fun initViews() {
            // Codes 0 and 1 are what tell the two actions apart.
            binding.tvCancel.onSingleClick(RequireNetworkClickAction(this, 0))
            binding.tvReconnect.onSingleClick(RequireNetworkClickAction(this, 1))
        }
    }
