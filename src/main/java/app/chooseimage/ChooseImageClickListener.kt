/*
 * One listener class serves four picker buttons and picks its action from the index given when it
 * is made.
 */
package app.chooseimage

import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import views.ViewUtils

/**
 * The picker's buttons, by caseIndex: 0 closes the expanded card, 1 clears the chosen images,
 * 2 imports them, 3 opens the album list or closes it when it is open.
 */
class ChooseImageClickListener(
    private val owner: ChooseImageFragment<*, *>,
    private val caseIndex: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> owner.hideExpandedCard()
            1 -> {
                // With no adapter yet, there is nothing to clear.
                val adapter = owner.imageAdapter ?: return
                adapter.selectedImages.clear()
                // Sends a payload over every row so the adapter can update only the selection
                // state.
                adapter.notifyItemRangeChanged(0, adapter.currentList.size, "PAYLOAD_SELECT_STATE_CHANGED")
                // Reports the now empty selection to the fragment.
                owner.updateChosenImages(adapter.selectedImages)
            }
            2 -> owner.startImport()
            else -> {
                val binding = owner.binding
                // A selected arrow marks the album list as open.
                if (binding.ivArrow.isSelected) {
                    owner.animateOutAlbumList(binding.rvAlbum)
                } else {
                    binding.ivArrow.isSelected = true
                    ViewUtils.show(binding.viewDim)
                    ViewUtils.invisible(binding.ivBack)
                    ViewUtils.invisible(binding.tvClear)
                    ViewUtils.show(binding.rvAlbum)
                    // Starts the list one list-height above its place, then slides it down to 0
                    // while it fades in.
                    binding.rvAlbum.translationY = -binding.rvAlbum.height.toFloat()
                    binding.rvAlbum.animate().setInterpolator(FastOutSlowInInterpolator()).translationY(0f).alpha(1f)
                        .setDuration(owner.animationDuration).setListener(AnimationEndListener()).start()
                }
            }
        }
    }
}
