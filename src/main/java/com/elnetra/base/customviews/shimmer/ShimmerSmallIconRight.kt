/*
 * Builds a small native-ad placeholder from the icon-right layout variant. Construction inflates
 * that layout into this view, stores five children, including the layout_content container, in a
 * ShimmerSmallIconRightBinding, and calls setupDefaultSmallMedium. bindAd binds icon, cta, primary
 * and body through the inherited bindViews. It then sets the content container's margin from the
 * placement's contentMargin.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.resources.LayoutRes
import app.resid.ViewIds
import app.state.NativeAdPlace
import com.elnetra.base.customviews.ads.setupDefaultSmallMedium
import databinding.ShimmerSmallIconRightBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import views.ViewUtils
import bindings.ViewFinder

class ShimmerSmallIconRight : BaseShimmerBannerNative {

    /**
     * Lazy holder, so the layout is inflated a single time no matter how often binding is read
     * afterwards.
     */
    private val bindingLazy = lazy { inflateBinding(this) }
    private val binding get() = bindingLazy.value

    /**
     * The binding read must come before setupDefaultSmallMedium, because only that read inflates
     * the layout into this view.
     */
    constructor(context: Context) : super(context) { binding; setupDefaultSmallMedium() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { binding; setupDefaultSmallMedium() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding; setupDefaultSmallMedium()
    }

    companion object {
        /**
         * Host is the inflation root, so the inflated views become its children. The five lookups
         * that follow each throw a NullPointerException naming the id when a view is absent. They
         * throw a ClassCastException when the found view has another type.
         */
        private fun inflateBinding(host: ShimmerSmallIconRight): ShimmerSmallIconRightBinding {
            val inflater = LayoutInflater.from(host.context)
            inflater.inflate(LayoutRes.layout_shimmer_small_icon_right, host)
            val body = ViewFinder.findChildView(ViewIds.body, host) as MaterialTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(host.resources.getResourceName(ViewIds.body)))
            val cta = ViewFinder.findChildView(ViewIds.cta, host) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ".plus(host.resources.getResourceName(ViewIds.cta)))
            val icon = ViewFinder.findChildView(ViewIds.icon, host) as ShapeableImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(host.resources.getResourceName(ViewIds.icon)))
            // Kept so bindAd can reach the container's layout params without a second lookup.
            val layoutContent = ViewFinder.findChildView(ViewIds.layout_content, host) as LinearLayoutCompat? ?: throw NullPointerException("Missing required view with ID: ".plus(host.resources.getResourceName(ViewIds.layout_content)))
            val primary = ViewFinder.findChildView(ViewIds.primary, host) as MaterialTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(host.resources.getResourceName(ViewIds.primary)))
            return ShimmerSmallIconRightBinding(host, body, cta, icon, layoutContent, primary)
        }
    }

    /**
     * The cached views go to bindViews first; the margin update follows.
     */
    override fun bindAd(place: NativeAdPlace) {
        bindViews(place, this, binding.icon, binding.cta, binding.primary, binding.body, null)
        // Requires MarginLayoutParams on the container; any other params type makes this cast
        // throw.
        val ml = binding.layoutContent.layoutParams as ViewGroup.MarginLayoutParams
        // Passes place.contentMargin as the second argument and null for every other one.
        ViewUtils.updateMargins(ml, null, place.contentMargin, null, null, null, null)
    }
}
