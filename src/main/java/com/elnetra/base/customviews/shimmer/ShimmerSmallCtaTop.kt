/*
 * Builds a small native-ad placeholder from the cta-top layout variant. The view inflates that
 * layout into itself on construction and keeps its body, cta, icon and primary children in a
 * ShimmerSmallCtaTopBinding. It then runs setupDefaultSmallMedium. bindAd hands the same children
 * to the inherited bindViews.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.resources.LayoutRes
import app.resid.ViewIds
import app.state.NativeAdPlace
import com.elnetra.base.customviews.ads.setupDefaultSmallMedium
import databinding.ShimmerSmallCtaTopBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import bindings.ViewFinder

class ShimmerSmallCtaTop : BaseShimmerBannerNative {

    /**
     * The lazy delegate makes inflation run exactly once, on the first read, which every
     * constructor performs.
     */
    private val bindingLazy = lazy { inflateBinding(this) }
    private val binding get() = bindingLazy.value

    /**
     * Touching binding first guarantees the layout's children exist before setupDefaultSmallMedium
     * is called.
     */
    constructor(context: Context) : super(context) { binding; setupDefaultSmallMedium() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { binding; setupDefaultSmallMedium() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding; setupDefaultSmallMedium()
    }

    companion object {
        /**
         * Inflating with host as root adds the layout's views as children of this view. Each id
         * lookup then either yields a view of the cast type or throws. A missing view raises a
         * NullPointerException with the resource name; a mismatched type raises a
         * ClassCastException.
         */
        private fun inflateBinding(host: ShimmerSmallCtaTop): ShimmerSmallCtaTopBinding {
            val inflater = LayoutInflater.from(host.context)
            inflater.inflate(LayoutRes.layout_shimmer_small_cta_top, host)
            val body = ViewFinder.findChildView(ViewIds.body, host) as MaterialTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(host.resources.getResourceName(ViewIds.body)))
            val cta = ViewFinder.findChildView(ViewIds.cta, host) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ".plus(host.resources.getResourceName(ViewIds.cta)))
            val icon = ViewFinder.findChildView(ViewIds.icon, host) as ShapeableImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(host.resources.getResourceName(ViewIds.icon)))
            val primary = ViewFinder.findChildView(ViewIds.primary, host) as MaterialTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(host.resources.getResourceName(ViewIds.primary)))
            return ShimmerSmallCtaTopBinding(host, body, cta, icon, primary)
        }
    }

    /**
     * Forwards icon, cta, primary and body from the binding to bindViews, passing null as the last
     * argument.
     */
    override fun bindAd(place: NativeAdPlace) {
        bindViews(place, this, binding.icon, binding.cta, binding.primary, binding.body, null)
    }
}
