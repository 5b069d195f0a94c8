package app.home

import app.action.Action
import app.action.OpenIAP
import extensions.logEvent
import app.filemanager.ui.SortBottomSheet

/**
 * Each index selects one home action; indexes other than 0 to 3 open settings. Index 0 returns the
 * parent fragment, while the others return Unit after their side effect.
 */
class FragmentActionSupplier(val owner: MainPagerFragment, val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                owner.requireParentFragment()
            }
            1 -> {
                owner.analytics.logEvent("click_search_in_home")
                val action = Action.OpenSearch
                owner.navigate(action)
                Unit
            }
            2 -> {
                val sort = SortBottomSheet.getInstance(owner.fileLoaderManager.currentSortType)
                // The callback type 6 makes the chosen sort type be applied through
                // fileLoaderManager.sortList.
                sort.onSortTypeSelected = FragmentResultCallback(owner, 6)
                sort.uiState = owner.toolsViewModel.uiState.value
                sort.show(owner.childFragmentManager, SortBottomSheet::class.java.simpleName)
                Unit
            }
            3 -> {
                val action = OpenIAP(true)
                owner.navigate(action)
                Unit
            }
            else-> {
                val action = Action.OpenSettings
                owner.navigate(action)
                Unit
            }

        }
    }
}
