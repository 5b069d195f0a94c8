/*
 * Acts as a one-argument callback bound to a ScanImageFragment, where the id sets how the argument
 * is read. Ids 0 and 1 take a bitmap list and show the entry at the fragment's pagerPosition2;
 * only id 0 also stores it in bitmap. Any other id takes a page position and turns that page.
 */
package solverex

import android.graphics.Bitmap

class ImageUpdateFunction(
    private val target: ScanImageFragment,
    private val id: Int,
) : (Any?) -> Any? {
    override fun invoke(objects: Any?): Any? {
        val targetFragment = target
        return when (id) {
            0 -> {
                val images = objects as List<Bitmap>
                // getOrNull makes this a no-op when the list is shorter than the pager position.
                images.getOrNull(targetFragment.pagerPosition2)?.let {
                    targetFragment.bitmap = it
                    targetFragment.binding.imageView.setImageBitmap(targetFragment.bitmap)
                }
                Unit
            }

            1 -> {
                val images = objects as List<Bitmap>
                images.getOrNull(targetFragment.pagerPosition2)?.let {
                    targetFragment.binding.imageView.setImageBitmap(it)
                }
                Unit
            }

            else -> {
                val position = objects as Int
                // Only the page whose position matches this fragment turns; the other pages ignore
                // the event.
                if (targetFragment.pagerPosition2 != position) return Unit
                // Turns a quarter counterclockwise each call. Kotlin's % keeps the sign, so
                // progress steps 0 → -90 → -180 → -270 → 0.
                targetFragment.image.progress =
                    (targetFragment.image.progress - 90) % 360
                targetFragment.binding.imageView.rotation = targetFragment.image.progress
                Unit
            }
        }
    }
}
