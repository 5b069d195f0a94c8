/*
 * Dispatches two-argument callbacks to several screens, where kind decides both what target is
 * cast to and which argument types are expected. Most kinds forward to a fragment or a view model.
 * Kind 2 builds the thumbnail-to-preview zoom transition for ChooseImageFragment. Kind 4 is a text
 * search over a list of strings that returns the match position and length, or null. Every branch
 * except kind 4 returns Unit.
 */
package solverex

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.chooseimage.ChooseImageFragment
import chooseimage.HideAnimatorListener
import chooseimage.ImageLoadListener
import chooseimage.ShowAnimatorListener
import com.dorvetor.nortarex.model.FilterSample
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featuremain.filemanager.domain.PdfFile
import app.merge3.MergeDialogFragment
import views.ViewUtils
import app.filemanager.FilesFragment
import functional.TwoArgFunction
import glide.GlideApp
import kotlin.math.max
import kotlinx.coroutines.launch
import app.search.SearchFragment
import evtenor.SplitFragment
import splitdata.SplitFileData

class SolveRexFunction(
    val target: Any,
    val kind: Int
) : TwoArgFunction {

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val b1 = target
        when (kind) {
            0 -> {
                // The Int position is only type-checked; only the filter is applied to the
                // fragment.
                p1 as Int
                val filter = p2 as FilterSample
                b1 as SolveRexFragment
                b1.addFilters(filter)
                return Unit
            }
            1 -> {
                val position = p1 as Int
                val data = p2 as SplitFileData
                b1 as SplitFragment
                // The names of all other items are collected for the dialog; remove drops only the
                // first element equal to data.
                val listExceptCurrent = b1.splitPdfAdapter2.currentList
                    .toMutableList()
                    .apply {
                        remove(data)
                    }.map { it.name }
                val dialog = MergeDialogFragment.getInstance(
                    data.name, listExceptCurrent, null
                )
                // The confirmed name is saved back to the same item and position the click came
                // from.
                dialog.onConfirm = { fileNameStr ->
                    b1.saveFile(data, fileNameStr, position)
                }
                dialog.show(b1.childFragmentManager, MergeDialogFragment::class.java.simpleName)
                return Unit
            }
            2 -> {
                val view = p1 as ImageView
                val image = p2 as Image
                b1 as ChooseImageFragment
                // Cancelling both sets first keeps an earlier open or close transition from
                // fighting the new one.
                b1.showAnimator?.cancel()
                b1.hideAnimator?.cancel()

                b1.binding16.dimView
                    .setAlpha(0f)
                val engine = b1.binding16.zoomImageView.engine
                // The zoom view is reset to its minimum zoom without animation, so each preview
                // starts unzoomed.
                engine.zoomTo(engine.zoomManager.minZoom * 1.0f, false)
                ViewUtils.show(b1.binding16.zoomImageView)

                GlideApp.with(b1)
                    .`as`(Drawable::class.java)
                    .load(image.uri)
                    .centerCrop()
                    .listener(ImageLoadListener(b1))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(b1.binding16.zoomImageView)

                val endV = b1.binding16.zoomImageView
                val startGlobalRect = Rect()
                val endGlobalRect = Rect()
                val endorffset = Point()

                // Both rectangles are taken in window coordinates and then shifted by
                // previewLayout's global offset, so they are measured from previewLayout's origin.
                view.getGlobalVisibleRect(startGlobalRect)
                b1.binding16.previewLayout
                    .getGlobalVisibleRect(endGlobalRect, endorffset)

                startGlobalRect.offset(-endorffset.x, -endorffset.y)
                endGlobalRect.offset(-endorffset.x, -endorffset.y)

                val startScale: Float
                val startBounds = RectF(startGlobalRect)
                val endBounds = RectF(endGlobalRect)
                // The start bounds are widened along one axis to match the end aspect ratio, so a
                // single uniform scale works. Example: a 100x100 thumbnail and a 1000x2000 end
                // area give ratios of 0.5 versus 1, so the else branch runs: startScale is 0.1,
                // startHeight is 200, deltaHeight is 50, and the start box becomes 100x200,
                // centred on the thumbnail.
                if (endBounds.width() / endBounds.height() >
                    startBounds.width() / startBounds.height()
                ) {
                    startScale = startBounds.height() / endBounds.height()
                    val startWidth: Float = startScale * endBounds.width()
                    val deltaWidth: Float = (startWidth - startBounds.width()) / 2
                    // toInt drops the fraction, so the widened bounds can fall up to a pixel short
                    // on each side.
                    startBounds.left = startBounds.left - deltaWidth.toInt()
                    startBounds.right = startBounds.right + deltaWidth.toInt()
                } else {
                    startScale = startBounds.width() / endBounds.width()
                    val startHeight: Float = startScale * endBounds.height()
                    val deltaHeight: Float = (startHeight - startBounds.height()) / 2
                    startBounds.top = startBounds.top - deltaHeight.toInt()
                    startBounds.bottom = startBounds.bottom + deltaHeight.toInt()
                }
                // The thumbnail is hidden so that only the moving zoom view is seen during the
                // transition.
                view.alpha = 0f
                ViewUtils.show(b1.binding16.previewLayout)
                ViewUtils.hide(b1.binding16.listLayout)

                b1.viewLifecycleOwner.lifecycleScope.launch {
                    b1.fadeInBackground()
                }

                // Animate position and scale from the thumbnail bounds to the full bounds.
                endV.pivotX = 0f
                // With the pivot at the top-left, scaling grows from the same corner that X and Y
                // move, so the box lands exactly on endBounds.
                endV.pivotY = 0f
                b1.showAnimator = AnimatorSet().apply {
                    play(ObjectAnimator.ofFloat(
                        endV, View.X,
                        startBounds.left, endBounds.left
                    ))
                        .with(
                            ObjectAnimator.ofFloat(
                                endV, View.Y,
                                startBounds.top, endBounds.top
                            )
                        )
                        .with(ObjectAnimator.ofFloat(
                            endV,
                            View.SCALE_X,
                            startScale, 1f
                        ))
                        .with(ObjectAnimator.ofFloat(
                            endV,
                            View.SCALE_Y,
                            startScale, 1f
                        ))
                    duration = b1.animationDuration
                    interpolator = DecelerateInterpolator()
                    addListener(ShowAnimatorListener(0, b1, endV))
                }
                // Reverse animation back to the thumbnail bounds.
                b1.hideAnimator = AnimatorSet().apply {
                    play(ObjectAnimator.ofFloat(
                        endV, View.X,
                        startBounds.left
                    ))
                        .with(ObjectAnimator.ofFloat(
                            endV, View.Y,
                            startBounds.top
                        ))
                        .with(ObjectAnimator.ofFloat(
                            endV,
                            View.SCALE_X,
                            startScale
                        ))
                        .with(ObjectAnimator.ofFloat(
                            endV,
                            View.SCALE_Y,
                            startScale
                        ))
                    duration = b1.animationDuration
                    interpolator = DecelerateInterpolator()
                    addListener(HideAnimatorListener(view, b1, endV))
                }
                return Unit
            }
            3 -> {
                val file = p1 as PdfFile
                val isMainFile = p2 as Boolean
                b1 as FilesFragment
                // The same state update as the else branch, reached from FilesFragment instead of
                // SearchFragment.
                b1.mainViewModel.value.updateFileState(file, isMainFile)
                return Unit
            }
            4 -> {
                val input = p1 as CharSequence
                val startIndex = p2 as Int
                // Here target is the list of needles; a single needle uses indexOf, while several
                // are scanned position by position.
                @Suppress("UNCHECKED_CAST")
                val strings = b1 as List<String>
                val found: Pair<Int, String>? = if (strings.size == 1) {
                    val string = strings.last()
                    val index = input.indexOf(string, startIndex = startIndex)
                    if (index >= 0) index to string else null
                } else {
                    // Each position from max(startIndex, 0) through input.length inclusive is
                    // tried, and at each one the first needle in list order that matches
                    // case-sensitively wins. Example: input "abcab", needles ["bc", "b"], start 0:
                    // nothing matches at 0, and at 1 "bc" matches first, giving (1, 2). An empty
                    // needle list never matches and yields null.
                    var current = max(startIndex, 0)
                    val last = input.length
                    var match: Pair<Int, String>? = null

                    if (input is String) {
                        while (current <= last) {
                            val matchedString = strings.firstOrNull {
                                it.regionMatches(
                                    0,
                                    input,
                                    current,
                                    it.length,
                                    false
                                )
                            }
                            if (matchedString != null) {
                                match = current to matchedString
                                break
                            }

                            if (current == last) break
                            current += 1
                        }
                    } else {
                        // The same scan as above, for CharSequence inputs that are not String.
                        while (current <= last) {
                            val matchedString = strings.firstOrNull {
                                it.regionMatches(0, input, current, it.length, false)
                            }
                            if (matchedString != null) {
                                match = current to matchedString
                                break
                            }

                            if (current == last) break
                            current += 1
                        }
                    }
                    match
                }
                // The matched string is reduced to its length, so callers get (start, length) or
                // null.
                return found?.let {
                    Pair(it.first, it.second.length)
                }
            }
            else -> {
                // The main view model is updated with the file and its main-file flag.
                val file = p1 as PdfFile
                val isMainFile = p2 as Boolean
                b1 as SearchFragment
                b1.mainViewModel.value.updateFileState(file, isMainFile)
                return Unit
            }
        }
    }
}
