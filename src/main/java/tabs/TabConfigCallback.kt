/*
 * Builds the custom view of each home tab when TabLayoutMediator asks for a position's tab. The
 * view shows the title of the pager's file type at that position, and then either the type's icon
 * or, without the icon, a rounded background. The fragment's current pager item at build time
 * decides which tab gets the selected style.
 */
package tabs

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.elnetra.featuremain.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import home.HomeFragment
import home.HomePagerAdapter

/**
 * Gives each home page its tab: the type's title, and with kind 5 also its icon; kind 4 shows the
 * title on a rounded chip. The tab of the page shown is styled as selected.
 */
class TabConfigCallback(
    private val fragment: HomeFragment,
    private val kind: Int,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fileType = HomePagerAdapter.fileTypeAt(position)
        val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_home_tab, null)
        view.findViewById<MaterialTextView>(R.id.tv_title)!!.setText(fileType.title)
        val icon = view.findViewById<AppCompatImageView>(R.id.iv_file_type)!!
        // Any kind other than 5, not only 4, drops the icon and takes the rounded background.
        if (kind == 5) {
            icon.setImageResource(fileType.tabIcon)
        } else {
            icon.visibility = View.GONE
            view.setBackgroundResource(R.drawable.bg_radius_8)
        }
        tab.customView = view
        // Compared with the pager's item at build time, so the styled tab is the page shown then;
        // the other tabs keep the layout's look.
        if (position == fragment.binding.viewPager2.currentItem) {
            fragment.styleSelectedTab(tab, fileType)
        }
    }
}
