/*
 * Supplies a ViewPager2 with one ScanImageFragment per Image, passing each its position and image
 * and recording it in fragments.
 */
package solverex

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elnetra.base.glide.glideuriloader.Image

class ImagePagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, val images: List<Image>) :
    FragmentStateAdapter(fm, lifecycle) {
    val fragments = ArrayList<ScanImageFragment>()

    override fun createFragment(position: Int): Fragment {
        val image = images.get(position)
        return ScanImageFragment().also {
            it.pagerPosition = position
            it.image = image
            // Only appended here, so a position created again adds a second entry.
            fragments.add(it)
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }
}
