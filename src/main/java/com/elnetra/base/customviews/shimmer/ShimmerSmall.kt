/*
 * Builds a small native-ad placeholder view. A layout is inflated into this view, and four of its
 * children are found and held in a ShimmerSmallBinding. bindAd later passes those children to the
 * inherited bindViews. Inflation happens once, on the first read of binding. Every constructor
 * forces that read before calling setupDefaultSmallMedium, so setup always runs after the layout's
 * children are attached.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.resources.LayoutRes
import app.resid.ViewIds
import app.state.NativeAdPlace
import com.elnetra.base.customviews.ads.setupDefaultSmallMedium
import databinding.ShimmerSmallBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import bindings.ViewFinder

class ShimmerSmall : BaseShimmerBannerNative {

    /**
     * Lazy, so inflation runs on the first access only. Later reads of binding return the same
     * instance without inflating again.
     */
    private val bindingLazy = lazy { inflateBinding(this) }
    private val binding get() = bindingLazy.value

    /**
     * The bare binding expression is read only to trigger inflation. Without it,
     * setupDefaultSmallMedium would run before the layout is inflated into this view.
     */
    constructor(context: Context) : super(context) { binding; setupDefaultSmallMedium() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { binding; setupDefaultSmallMedium() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding; setupDefaultSmallMedium()
    }

    companion object {
        /**
         * Passing host as the root makes the inflater attach the layout's views directly under
         * this view. Each required child is then looked up by id. A missing child throws a
         * NullPointerException naming the resource. A child of another type fails the cast with a
         * ClassCastException.
         */
        private fun inflateBinding(host: ShimmerSmall): ShimmerSmallBinding {
            val inflater = LayoutInflater.from(host.context)
            inflater.inflate(LayoutRes.layout_shimmer_small, host)

            val body =
                ViewFinder.findChildView(ViewIds.body, host) as MaterialTextView? ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        host.resources.getResourceName(ViewIds.body)
                    )
                )
            val cta =
                ViewFinder.findChildView(ViewIds.cta, host) as MaterialButton? ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        host.resources.getResourceName(
                            ViewIds.cta
                        )
                    )
                )
            val icon =
                ViewFinder.findChildView(ViewIds.icon, host) as ShapeableImageView? ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        host.resources.getResourceName(
                            ViewIds.icon
                        )
                    )
                )

            val primary =
                ViewFinder.findChildView(ViewIds.primary, host) as MaterialTextView? ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        host.resources.getResourceName(ViewIds.primary)
                    )
                )
            return ShimmerSmallBinding(host, body, cta, icon, primary)
        }
    }

    /**
     * Passes icon, call-to-action button, primary text and body to bindViews in that order, with
     * null as the last argument.
     */
    override fun bindAd(place: NativeAdPlace) {
        bindViews(place, this, binding.icon, binding.cta, binding.primary, binding.body, null)
    }
}
