/*
 * Shimmer placeholder for a medium native ad built from layout_shimmer_medium_cta_top. Each
 * constructor forces the lazy ShimmerMediumCtaTopBinding, inflating the layout into this view, and
 * then calls setupDefaultSmallMedium. bindContent later hands the icon, cta, primary, body and
 * media card, plus a NativeAdPlace, to bindViews. Construction throws if the layout lacks one of
 * those children, naming the missing id.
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
import databinding.ShimmerMediumCtaTopBinding
import androidx.viewbinding.ViewBindings
import app.resources.LayoutRes
import app.resid.ViewIds

class ShimmerMediumCtaTop : BaseShimmerBannerNative {
    @JvmField
    val bindingLazy: Lazy<ShimmerMediumCtaTopBinding> = lazy { inflateBinding(this) }
    private val binding: ShimmerMediumCtaTopBinding by bindingLazy

    constructor(context: Context) : super(context) {
        // The first read of the lazy binding inflates the layout, so the children exist before
        // setupDefaultSmallMedium runs.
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
     * Passes the five bound children to bindViews in a fixed order, with this view as the second
     * argument.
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
        fun inflateBinding(top: ShimmerMediumCtaTop): ShimmerMediumCtaTopBinding {
            // Attaches the inflated views to this view, since the inflater attaches them when
            // given a non-null parent.
            LayoutInflater.from(top.context).inflate(LayoutRes.layout_shimmer_medium_cta_top, top)
            // id is reassigned before each lookup, so if the body itself is missing the message
            // reports ViewIds.body.
            var id = ViewIds.body
            // The cast to a nullable type maps an absent view to null, while a view of a different
            // type throws ClassCastException.
            val body = ViewBindings.findChildViewById(top, id) as MaterialTextView?
            if (body != null) {
                id = ViewIds.cta
                val cta = ViewBindings.findChildViewById(top, id) as MaterialButton?
                if (cta != null) {
                    id = ViewIds.cv_media_view
                    val cvMediaView = ViewBindings.findChildViewById(top, id) as MaterialCardView?
                    if (cvMediaView != null) {
                        id = ViewIds.icon
                        val icon = ViewBindings.findChildViewById(top, id) as ShapeableImageView?
                        if (icon != null) {
                            id = ViewIds.primary
                            val primary = ViewBindings.findChildViewById(top, id) as MaterialTextView?
                            if (primary != null) {
                                return ShimmerMediumCtaTopBinding(top, body, cta, cvMediaView, icon, primary)
                            }
                        }
                    }
                }
            }
            // Every failed lookup falls through to this point. The resource name of id identifies
            // the missing child.
            val resourceName = top.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
