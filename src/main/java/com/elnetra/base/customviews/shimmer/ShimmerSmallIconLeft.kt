/*
 * Builds a small native-ad placeholder from the icon-left layout variant. It inflates that layout
 * into itself on construction and caches five children, including the layout_content container, in
 * a ShimmerSmallIconLeftBinding. It then calls setupDefaultSmallMedium. bindAd first passes icon,
 * cta, primary and body to the inherited bindViews. It then applies the placement's contentMargin
 * to the content container's margin parameters.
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
import databinding.ShimmerSmallIconLeftBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import views.ViewUtils
import bindings.ViewFinder

class ShimmerSmallIconLeft : BaseShimmerBannerNative {

    /**
     * Inflation is deferred to the first read of binding, and the constructors make that read
     * immediately.
     */
    private val bindingLazy = lazy { inflateBinding(this) }
    private val binding get() = bindingLazy.value

    /**
     * The lone binding expression forces inflation so setupDefaultSmallMedium runs against an
     * already populated view.
     */
    constructor(context: Context) : super(context) { binding; setupDefaultSmallMedium() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { binding; setupDefaultSmallMedium() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding; setupDefaultSmallMedium()
    }

    companion object {
        /**
         * Attaches the layout under host, then resolves five required children by id. A null
         * result throws a NullPointerException naming the id. A view of the wrong type throws a
         * ClassCastException from the nullable cast.
         */
        private fun inflateBinding(host: ShimmerSmallIconLeft): ShimmerSmallIconLeftBinding {
            val inflater = LayoutInflater.from(host.context)
            inflater.inflate(LayoutRes.layout_shimmer_small_icon_left, host)
            val body = ViewFinder.findChildView(ViewIds.body, host) as MaterialTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(host.resources.getResourceName(ViewIds.body)))
            val cta = ViewFinder.findChildView(ViewIds.cta, host) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ".plus(host.resources.getResourceName(ViewIds.cta)))
            val icon = ViewFinder.findChildView(ViewIds.icon, host) as ShapeableImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(host.resources.getResourceName(ViewIds.icon)))
            // The content container is cached here because bindAd adjusts its margins.
            val layoutContent = ViewFinder.findChildView(ViewIds.layout_content, host) as LinearLayoutCompat? ?: throw NullPointerException("Missing required view with ID: ".plus(host.resources.getResourceName(ViewIds.layout_content)))
            val primary = ViewFinder.findChildView(ViewIds.primary, host) as MaterialTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(host.resources.getResourceName(ViewIds.primary)))
            return ShimmerSmallIconLeftBinding(host, body, cta, icon, layoutContent, primary)
        }
    }

    /**
     * Runs bindViews before the margin change.
     */
    override fun bindAd(place: NativeAdPlace) {
        bindViews(place, this, binding.icon, binding.cta, binding.primary, binding.body, null)
        // The cast requires the container's layout params to be a MarginLayoutParams. Otherwise it
        // throws a ClassCastException.
        val ml = binding.layoutContent.layoutParams as ViewGroup.MarginLayoutParams
        // Only the second argument is set, to place.contentMargin; all other arguments stay null.
        ViewUtils.updateMargins(ml, null, place.contentMargin, null, null, null, null)
    }
}
