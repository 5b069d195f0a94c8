/*
 * Routes a view click to one of several handlers chosen by a numeric kind. Target and context hold
 * whatever each kind needs and are cast back to concrete types only inside onClick. Kind 0 toggles
 * select-all in the scan preview, and kind 1 opens or closes the album list. Kinds 2 to 4 pass the
 * click on to static methods of other classes, kind 5 throttles a callback, and any other kind
 * reports an option item to its host's callback. If target or context has the wrong type for the
 * kind, a cast exception is thrown at click time, not at construction.
 */
package app.scanpreview

import android.os.SystemClock
import android.view.View
import app.animation.SlideInterpolator
import app.chooseimage.ChooseImageFragment
import app.databinding.AlbumBinding
import app.databinding.FragmentScanPreviewBinding
import app.extensions.hide
import app.extensions.show
import app.filemanager.ui.OptionModeHost
import com.artifex.mupdfdemo.pageview.MuPDFPageAdapter
import com.artifex.mupdfdemo.utils.PdfEditManager
import com.google.android.material.snackbar.Snackbar
import com.elnetra.featuremain.model.OptionModeItem
import functional.ZeroArgFunction
import kotlin.jvm.internal.Ref

class PreviewClickListener(
    private val kind: Int,
    private val target: Any,
    private val context: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val binding = target as FragmentScanPreviewBinding
                val fragment = context as ScanPreviewFragment
                fragment.apply {
                    with(binding.selectAllButton) {
                        // The button's selected state is flipped first and then read, so the
                        // branch below acts on the new state.
                        isSelected = !isSelected

                        if (isSelected) {
                            // Selection is cleared before the whole current list is added, so no
                            // item ends up in the selection twice.
                            scanPreviewAdapter.selectedItems.apply {
                                clear()
                                addAll(scanPreviewAdapter.differ.currentList)
                            }

                            // Every row from position 0 up to the list size is refreshed with the
                            // select-state payload; the deselect branch below does the same after
                            // clearing.
                            scanPreviewAdapter.notifyItemRangeChanged(
                                0,
                                scanPreviewAdapter.differ.currentList.size,
                                "PAYLOAD_UPDATE_SELECT_STATE"
                            )
                            setActionsEnabled(true)
                        } else {
                            scanPreviewAdapter.run {
                                selectedItems.clear()
                                notifyItemRangeChanged(
                                    0,
                                    differ.currentList.size,
                                    "PAYLOAD_UPDATE_SELECT_STATE"
                                )
                            }

                            setActionsEnabled(false)
                        }
                    }

                }
            }
            1 -> {
                val binding = target as AlbumBinding
                val fragment = context as ChooseImageFragment
                binding.apply {
                    with(albumToggle) {
                        isSelected = !isSelected

                        if (isSelected) {
                            // Alpha starts at 0 and the animation below raises it to 1, so the
                            // list fades in while it slides down from one full height above its
                            // place.
                            rvAlbum.alpha = 0f
                            rvAlbum.show()
                            fragment.binding.albumToggle.isSelected = true
                            fragment.binding.viewDim.show()
                            fragment.binding.ivBack.hide()
                            fragment.binding.tvClear.hide()

                            with(rvAlbum) {
                                // Initially set it above the visible area
                                translationY = -height.toFloat()
                                val slideInterpolator = SlideInterpolator()

                                // Apply the SlideInterpolator to animate the RecyclerView
                                animate()
                                    .setInterpolator(slideInterpolator)
                                    .translationY(0f)
                                    .alpha(1f)
                                    .setDuration(300)
                                    .start()
                            }
                        } else {
                            // Closing goes through the fragment's animateOutAlbumList instead of
                            // being animated here.
                            fragment.animateOutAlbumList(rvAlbum)
                        }
                    }
                }
            }
            2 -> {
                MuPDFPageAdapter.c(
                    target as MuPDFPageAdapter,
                    context as MuPDFPageAdapter.ViewHolder,
                    v
                )
            }
            3 -> {
                PdfEditManager.a(target as PdfEditManager, context as ZeroArgFunction, v)
            }
            4 -> {
                Snackbar.a(target as Snackbar, context as View.OnClickListener, v)
            }
            5 -> {
                val lastClickTime = target as Ref.LongRef
                // Clicks within 500 ms of the last accepted one are dropped. For example, if the
                // last accepted click was at 10000 ms, a click at 10300 is ignored and one at
                // 10500 runs. The time is stored only after the callback runs, and the shared
                // LongRef carries that window across clicks.
                if (SystemClock.elapsedRealtime() - lastClickTime.element >= 500) {
                    (context as ZeroArgFunction)()
                    lastClickTime.element = SystemClock.elapsedRealtime()
                }
            }
            else -> {
                (target as OptionModeHost).callback?.invoke2(context as OptionModeItem)
            }
        }
    }
}
