/*
 * Shimmer placeholder for a medium native ad built from layout_shimmer_medium_cta_middle.
 * Construction inflates that layout into the view, collects its children into a
 * ShimmerMediumCtaMiddleBinding and then calls setupDefaultSmallMedium. bindContent later passes
 * the bound children and a NativeAdPlace to bindViews. A layout missing any of its five required
 * children makes the constructor throw with that child's resource name.
 */
package com.elnetra.base.customviews.shimmer

import app.state.NativeAdPlace
import com.elnetra.base.customviews.ads.setupDefaultSmallMedium
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import databinding.ShimmerMediumCtaMiddleBinding
import androidx.viewbinding.ViewBindings
import app.resources.LayoutRes
import app.resid.ViewIds

class ShimmerMediumCtaMiddle : BaseShimmerBannerNative {
    @JvmField
    val bindingLazy: Lazy<ShimmerMediumCtaMiddleBinding> = lazy { inflateBinding(this) }
    private val binding: ShimmerMediumCtaMiddleBinding by bindingLazy

    constructor(context: Context) : super(context) {
        // Touching binding forces the lazy inflation now, after the superclass constructor and
        // before setupDefaultSmallMedium, so the children are in place for that call.
        binding
        setupDefaultSmallMedium()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding
        setupDefaultSmallMedium()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding
        setupDefaultSmallMedium()
    }

    /**
     * Relies on the binding created during construction and passes icon, cta, primary, body and
     * media card to bindViews in that order.
     */
    override fun bindContent(nativeAdPlace: NativeAdPlace) {
        bindViews(
            nativeAdPlace,
            this,
            binding.icon,
            binding.cta,
            binding.primary,
            binding.body,
            binding.cvMediaView
        )
    }

    companion object {
        // Inflates the layout into the view and binds its required children.
        @JvmStatic
        fun inflateBinding(middle: ShimmerMediumCtaMiddle): ShimmerMediumCtaMiddleBinding {
            // The layout's views become direct content of this view, because a non-null parent
            // makes the inflater attach them.
            LayoutInflater.from(middle.context).inflate(LayoutRes.layout_shimmer_medium_cta_middle, middle)
            // Each step overwrites id before its lookup, so on failure id names the first missing
            // child. With body found and cta absent, the message reports ViewIds.cta.
            var id = ViewIds.body
            val body = ViewBindings.findChildViewById(middle, id) as MaterialTextView?
            if (body != null) {
                id = ViewIds.cta
                val cta = ViewBindings.findChildViewById(middle, id) as MaterialButton?
                if (cta != null) {
                    id = ViewIds.cv_media_view
                    val cvMediaView = ViewBindings.findChildViewById(middle, id) as MaterialCardView?
                    if (cvMediaView != null) {
                        id = ViewIds.icon
                        val icon = ViewBindings.findChildViewById(middle, id) as ShapeableImageView?
                        if (icon != null) {
                            id = ViewIds.primary
                            val primary = ViewBindings.findChildViewById(middle, id) as MaterialTextView?
                            if (primary != null) {
                                return ShimmerMediumCtaMiddleBinding(middle, body, cta, cvMediaView, icon, primary)
                            }
                        }
                    }
                }
            }
            // Reached whenever any lookup returned null. getResourceName turns the numeric id into
            // the full resource name used in the message.
            val resourceName = middle.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
