/*
 * Builds a small native-ad placeholder whose layout variant is the cta-right one. Otherwise it is
 * wired like the other small shimmers. Constructing the view inflates that layout into itself and
 * collects four children into a ShimmerSmallCtaRightBinding. It then calls
 * setupDefaultSmallMedium. bindAd forwards those children to the inherited bindViews.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.resources.LayoutRes
import app.resid.ViewIds
import app.state.NativeAdPlace
import com.elnetra.base.customviews.ads.setupDefaultSmallMedium
import databinding.ShimmerSmallCtaRightBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import bindings.ViewFinder

class ShimmerSmallCtaRight : BaseShimmerBannerNative {

    /**
     * Evaluated once; the constructors force it, so the view is fully inflated before any other
     * method reads binding.
     */
    private val bindingLazy = lazy { inflateBinding(this) }
    private val binding get() = bindingLazy.value

    /**
     * Reading binding here is what inflates the layout, and it must precede
     * setupDefaultSmallMedium in each constructor.
     */
    constructor(context: Context) : super(context) { binding; setupDefaultSmallMedium() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { binding; setupDefaultSmallMedium() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding; setupDefaultSmallMedium()
    }

    companion object {
        /**
         * The layout is attached under host. The lookups for body, cta, icon and primary each fail
         * fast with a NullPointerException that names the missing id. A wrong view type fails the
         * nullable cast with a ClassCastException.
         */
        private fun inflateBinding(host: ShimmerSmallCtaRight): ShimmerSmallCtaRightBinding {
            val inflater = LayoutInflater.from(host.context)
            inflater.inflate(LayoutRes.layout_shimmer_small_cta_right, host)
            val body = ViewFinder.findChildView(ViewIds.body, host) as MaterialTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(host.resources.getResourceName(ViewIds.body)))
            val cta = ViewFinder.findChildView(ViewIds.cta, host) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ".plus(host.resources.getResourceName(ViewIds.cta)))
            val icon = ViewFinder.findChildView(ViewIds.icon, host) as ShapeableImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(host.resources.getResourceName(ViewIds.icon)))
            val primary = ViewFinder.findChildView(ViewIds.primary, host) as MaterialTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(host.resources.getResourceName(ViewIds.primary)))
            return ShimmerSmallCtaRightBinding(host, body, cta, icon, primary)
        }
    }

    /**
     * Supplies the four cached views to bindViews with null in the final slot. No views are looked
     * up again here.
     */
    override fun bindAd(place: NativeAdPlace) {
        bindViews(place, this, binding.icon, binding.cta, binding.primary, binding.body, null)
    }
}
