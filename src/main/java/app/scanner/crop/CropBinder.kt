/*
 * Turns a fragment's view into a FragmentCopperBinding by looking up eleven required child views
 * through ViewFinder, one after another in a fixed order, and passing them with the root view to
 * the binding's constructor. Each lookup runs only after the previous view was found, so the first
 * missing view ends the search. CropFragment passes an instance of this class to
 * FragmentBindingDelegate as its binding factory.
 */
package app.scanner.crop

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.resid.ViewIds
import com.elnetra.featuremain.databinding.FragmentCopperBinding
import bindings.ViewFinder

/**
 * Declared as a plain function type, so it can be handed to anything that expects a
 * Fragment-to-binding factory.
 */
class CropBinder : (Fragment) -> FragmentCopperBinding {
    override operator fun invoke(fragment: Fragment): FragmentCopperBinding {
        // requireView throws IllegalStateException if the fragment has no view, so a binding can
        // only be built while the fragment's view exists.
        val view = fragment.requireView()
        // id always holds the id of the lookup being attempted. When a lookup returns null,
        // control falls through to the end with id still naming that view, and the error message
        // reports it.
        var id = ViewIds.btn_crop
        // The nullable cast turns a missing view into null, but a view found with the wrong type
        // throws ClassCastException instead of reaching the missing-view error.
        val btnCrop = ViewFinder.findChildView(id, view) as AppCompatTextView?
        if (btnCrop != null) {
            id = ViewIds.btn_delete
            val btnDelete = ViewFinder.findChildView(id, view) as AppCompatTextView?
            if (btnDelete != null) {
                id = ViewIds.btn_next
                val btnNext = ViewFinder.findChildView(id, view) as AppCompatTextView?
                if (btnNext != null) {
                    id = ViewIds.btn_retake
                    val btnRetake = ViewFinder.findChildView(id, view) as AppCompatTextView?
                    if (btnRetake != null) {
                        id = ViewIds.btn_rotate
                        val btnRotate = ViewFinder.findChildView(id, view) as AppCompatTextView?
                        if (btnRotate != null) {
                            id = ViewIds.img_back
                            val imgBack = ViewFinder.findChildView(id, view) as AppCompatImageView?
                            if (imgBack != null) {
                                id = ViewIds.img_next_page
                                val imgNextPage = ViewFinder.findChildView(id, view) as AppCompatImageView?
                                if (imgNextPage != null) {
                                    id = ViewIds.img_previous_page
                                    val imgPreviousPage = ViewFinder.findChildView(id, view) as AppCompatImageView?
                                    if (imgPreviousPage != null) {
                                        id = ViewIds.layout_current_page
                                        val layoutCurrentPage = ViewFinder.findChildView(id, view) as LinearLayoutCompat?
                                        if (layoutCurrentPage != null) {
                                            id = ViewIds.tv_current_page
                                            val tvCurrentPage = ViewFinder.findChildView(id, view) as AppCompatTextView?
                                            if (tvCurrentPage != null) {
                                                id = ViewIds.viewPager
                                                val viewPager = ViewFinder.findChildView(id, view) as ViewPager2?
                                                if (viewPager != null) {
                                                    // This is reached only when all eleven lookups
                                                    // succeeded. The root is cast to ConstraintLayout,
                                                    // which throws if the layout root is of any other
                                                    // type.
                                                    return FragmentCopperBinding(
                                                        view as ConstraintLayout,
                                                        btnCrop,
                                                        btnDelete,
                                                        btnNext,
                                                        btnRetake,
                                                        btnRotate,
                                                        imgBack,
                                                        imgNextPage,
                                                        imgPreviousPage,
                                                        layoutCurrentPage,
                                                        tvCurrentPage,
                                                        viewPager,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if btn_crop and btn_delete exist but btn_next does not, id is btn_next
        // here, and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
