/*
 * When a tab is picked, looks up its FileType, styles the picked tab and then the others, and
 * stores the position in the view model.
 */
package home

import com.google.android.material.tabs.TabLayout

/** Styles the picked type tab and the others, and keeps the picked position for the next start. */
class HomeTabSelectedListener(
    private val fragment: HomeFragment,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val fileType = HomePagerAdapter.fileTypeAt(tab.position)
        fragment.styleSelectedTab(tab, fileType)
        fragment.styleUnselectedTabs(tab, fileType)
        fragment.fileViewModel.currentTabPosition = tab.position
    }

    /**
     * Leaving or reselecting a tab does nothing; styling changes only when a tab is picked.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
