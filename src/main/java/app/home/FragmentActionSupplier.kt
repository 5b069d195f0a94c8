/*
 * Runs one of the home pager's user actions, chosen by index: 0 returns the parent fragment, 1
 * logs a search click and sends OpenSearch, 2 opens the sort sheet, 3 sends OpenIAP(true), and any
 * other index sends OpenSettings.
 */
package app.home

import app.action.Action
import app.action.OpenIAP
import extensions.logEvent
import app.filemanager.ui.SortBottomSheet

class FragmentActionSupplier(val owner: MainPagerFragment, val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                owner.requireParentFragment()
            }
            1 -> {
                owner.analyticsManager.logEvent("click_search_in_home")
                val action = Action.OpenSearch.INSTANCE
                owner.sendEvent(action)
                // Unit is returned so every branch yields Any; only index 0 hands back a real
                // value.
                Unit
            }
            2 -> {
                // The sheet opens preselected with the file loader's current sort type.
                val sort = SortBottomSheet.getInstance(owner.fileLoaderManager.sortType)
                // The chosen sort type is applied through fileLoaderManager.sortList (the body of
                // FragmentResultCallback type 6, which stays out of the build).
                sort.sortCallback = { owner.fileLoaderManager.sortList(it) }
                // Shown through the child fragment manager, tagged with the sheet's class simple
                // name.
                sort.show(owner.childFragmentManager, SortBottomSheet::class.java.simpleName)
                Unit
            }
            3 -> {
                val action = OpenIAP(true)
                owner.sendEvent(action)
                Unit
            }
            else-> {
                val action = Action.OpenSettings.INSTANCE
                owner.sendEvent(action)
                Unit
            }

        }
    }
}
