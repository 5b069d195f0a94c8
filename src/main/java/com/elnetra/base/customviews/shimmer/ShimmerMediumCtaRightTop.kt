/*
 * Shimmer placeholder for a medium native ad using layout_shimmer_medium_cta_right_top.
 * Construction reads the lazy ShimmerMediumCtaRightTopBinding, which inflates the layout into this
 * view and binds five children, and then calls setupDefaultSmallMedium. bindContent passes those
 * children with a NativeAdPlace to bindViews. A missing child aborts construction with an
 * exception that gives the child's resource name.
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
import databinding.ShimmerMediumCtaRightTopBinding
import androidx.viewbinding.ViewBindings
import app.resources.LayoutRes
import app.resid.ViewIds

class ShimmerMediumCtaRightTop : BaseShimmerBannerNative {
    @JvmField
    val bindingLazy: Lazy<ShimmerMediumCtaRightTopBinding> = lazy { inflateBinding(this) }
    private val binding: ShimmerMediumCtaRightTopBinding by bindingLazy

    constructor(context: Context) : super(context) {
        // Reading binding here, before setupDefaultSmallMedium, makes the inflation happen during
        // construction rather than on a later access.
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
     * Uses the binding's children in the order icon, cta, primary, body and media card, with this
     * view as the second argument to bindViews.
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
        fun inflateBinding(top: ShimmerMediumCtaRightTop): ShimmerMediumCtaRightTopBinding {
            // Because this view is the non-null parent, the inflated views are attached to it and
            // become searchable by the lookups below.
            LayoutInflater.from(top.context).inflate(LayoutRes.layout_shimmer_medium_cta_right_top, top)
            // The lookups run body, cta, cv_media_view, icon, primary. id keeps the one that
            // failed. For instance, a missing primary leaves id at ViewIds.primary.
            var id = ViewIds.body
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
                                // Reached only when all five lookups succeed. This view is passed
                                // as the binding root, followed by the children.
                                return ShimmerMediumCtaRightTopBinding(top, body, cta, cvMediaView, icon, primary)
                            }
                        }
                    }
                }
            }
            // Builds the error message from the resource name of the id that failed.
            val resourceName = top.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
