/*
 * Gives a ViewPager2 one ImageCropFragment per image and lets callers reach the fragment at a
 * position.
 */
package app.scanner.crop

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elnetra.base.glide.glideuriloader.Image

class ImagePagerAdapter(
    private val listImageData: ArrayList<Image>,
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Only createFragment fills this map, so pages restored by the fragment manager are missing
     * from it.
     */
    private val fragments = mutableMapOf<Int, ImageCropFragment>()
    override fun getItemCount(): Int = listImageData.size
    override fun createFragment(position: Int): Fragment {
        return ImageCropFragment().apply {
            image = listImageData[position]
            fragments[position] = this
        }
    }

    fun findFragment(position: Int): ImageCropFragment? {
        // Falls back to the "f" plus item id tag that FragmentStateAdapter gives its fragments,
        // and returns null if neither lookup finds one.
        return fragments[position]
            ?: fragmentManager.findFragmentByTag("f${getItemId(position)}") as? ImageCropFragment
    }
}
