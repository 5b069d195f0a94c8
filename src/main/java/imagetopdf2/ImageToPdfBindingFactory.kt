/*
 * Builds the binding for the image-to-PDF screen by finding each required child view by ID under
 * the fragment's root view and casting it to its expected widget type. A lookup that returns null
 * throws a NullPointerException naming the missing resource, so a binding is returned only when
 * every view exists. The sort-hint section gets its own nested binding, and its close icon is
 * searched inside that section rather than from the root.
 */
package imagetopdf2

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import app.resid.ViewIds
import com.google.android.material.button.MaterialButton
import com.elnetra.featuremain.customviews.UpperDividerRecyclerView
import com.elnetra.featuremain.customviews.ToolbarLayout
import databinding.FragmentImageToPdfBinding
import databinding.SortHintBinding
import bindings.ViewFinder

/**
 * Declared as a function from Fragment to binding, so an instance can be handed directly to
 * FragmentBindingDelegate.
 */
class ImageToPdfBindingFactory : (Fragment) -> FragmentImageToPdfBinding {
    override fun invoke(fragment: Fragment): FragmentImageToPdfBinding {
        // requireView throws IllegalStateException when called before the fragment's view exists
        // or after it is destroyed.
        val rootView = fragment.requireView()
        val layoutHeader =
            ViewFinder.findChildView(ViewIds.layout_header, rootView) as ToolbarLayout? ?: run {
                val missingId: String = rootView.resources.getResourceName(ViewIds.layout_header)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val layoutPressImage =
            ViewFinder.findChildView(ViewIds.layoutPressImage, rootView)?.let { pressImageView ->
                val ivRemoveSortHint =
                    ViewFinder.findChildView(ViewIds.iv_remove_sort_hint, pressImageView) as AppCompatImageView? ?: run {
                        val missingId: String =
                            pressImageView.resources.getResourceName(ViewIds.iv_remove_sort_hint)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    }
                // The same layout is passed as both the first and third argument of
                // SortHintBinding.
                val pressImageRoot = pressImageView as LinearLayoutCompat
                SortHintBinding(pressImageRoot, ivRemoveSortHint, pressImageRoot)
            }
                ?: run {
                    val missingId: String = rootView.resources.getResourceName(ViewIds.layoutPressImage)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
        val rvImage = ViewFinder.findChildView(ViewIds.rv_image, rootView) as UpperDividerRecyclerView? ?: run {
            val missingId: String = rootView.resources.getResourceName(ViewIds.rv_image)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val tvConvert = ViewFinder.findChildView(ViewIds.tv_convert, rootView) as MaterialButton? ?: run {
            val missingId: String = rootView.resources.getResourceName(ViewIds.tv_convert)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // A root that is not a LinearLayoutCompat fails here with ClassCastException.
        return FragmentImageToPdfBinding(
            rootView as LinearLayoutCompat,
            layoutHeader,
            layoutPressImage,
            rvImage,
            tvConvert
        )
    }
}
