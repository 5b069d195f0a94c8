/*
 * Hilt-injected variant of the home screen with its own tab look. It sets up tabs with
 * TabConfigCallback kind 5 in place of 4. The selected tab gets a rounded top background tinted by
 * its file type, with a white title and icon. Every other tab has its background and tint cleared
 * and shows black text and icon.
 */
package home

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.filemanager.FileType
import app.resid.ColorRes
import app.resid.DrawableIds
import app.resid.FontResources
import app.resid.ViewIds
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import app.font.FontLoader
import tabs.TabConfigCallback

@AndroidEntryPoint(HomeFragment::class)
class StyledHomeFragment : Hilt_StyledHomeFragment() {
    override fun setupTabs() {
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, TabConfigCallback(this, 5)).attach()
    }

    override fun styleSelectedTab(
        tab: TabLayout.Tab,
        fileType: FileType,
    ) {
        val tabLayout = tab.customView as? LinearLayoutCompat ?: return
        val color = requireContext().getColor(fileType.getTintColor())

        // The background is set before the tint, so the tint colors this rounded drawable.
        tabLayout.background = requireContext().getDrawable(DrawableIds.bg_top_radius_8)

        tabLayout.backgroundTintList = ColorStateList.valueOf(color)

        val txtTitle = tabLayout.findViewById<MaterialTextView>(ViewIds.tv_title)!!
        // Like the title, the !! throws if the custom view has no iv_file_type child.
        val imgIcon = tabLayout.findViewById<AppCompatImageView>(ViewIds.iv_file_type)!!

        txtTitle.setTextColor(Color.WHITE)
        imgIcon.setColorFilter(Color.WHITE)

        txtTitle.typeface = FontLoader.getFont(FontResources.inter_semibold, requireContext())
    }

    override fun styleUnselectedTabs(
        tab: TabLayout.Tab,
        fileType: FileType,
    ) {
        for (i in 0 until binding.tabLayout.tabCount) {
            val tabUnselected = binding.tabLayout.getTabAt(i)
            if (tabUnselected == tab) continue
            // Unlike the base loop, a tab without a LinearLayoutCompat view only skips itself
            // here, so later tabs are still styled.
            styleInactiveTab(tabUnselected)
        }
    }

    fun styleInactiveTab(tabUnselected: TabLayout.Tab?) {
        val tabUnselectedLayout = tabUnselected?.customView as? LinearLayoutCompat ?: return

        // Clearing both background and tint undoes what styleSelectedTab set when the tab was last
        // selected.
        tabUnselectedLayout.background = null
        tabUnselectedLayout.backgroundTintList = null

        val txtTitle = tabUnselectedLayout.findViewById<MaterialTextView>(ViewIds.tv_title)!!
        val imgIcon = tabUnselectedLayout.findViewById<AppCompatImageView>(ViewIds.iv_file_type)!!

        txtTitle.typeface = FontLoader.getFont(FontResources.roboto_regular, requireContext())
        txtTitle.setTextColor(requireContext().getColor(ColorRes.black_100))
        imgIcon.setColorFilter(requireContext().getColor(ColorRes.black_100))
    }

    companion object {
        const val TAB_STYLE_DEFAULT = 0
    }
}
