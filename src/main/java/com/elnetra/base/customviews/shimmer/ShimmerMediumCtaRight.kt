/*
 * Shimmer placeholder for a medium native ad using layout_shimmer_medium_cta_right. In every
 * constructor, the lazy ShimmerMediumCtaRightBinding is read first, which inflates the layout into
 * this view. Only then is setupDefaultSmallMedium called. bindContent forwards the bound icon,
 * cta, primary, body and media card with a NativeAdPlace to bindViews. If a required child is
 * missing, construction fails with an exception naming it.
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
import databinding.ShimmerMediumCtaRightBinding
import androidx.viewbinding.ViewBindings
import app.resources.LayoutRes
import app.resid.ViewIds

class ShimmerMediumCtaRight : BaseShimmerBannerNative {
    @JvmField
    val bindingLazy: Lazy<ShimmerMediumCtaRightBinding> = lazy { inflateBinding(this) }
    private val binding: ShimmerMediumCtaRightBinding by bindingLazy

    constructor(context: Context) : super(context) {
        // Forces inflation so that setupDefaultSmallMedium and later bindContent calls find the
        // children already attached.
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
     * Passes the five children from the binding, in a fixed argument order, together with this
     * view.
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
        fun inflateBinding(right: ShimmerMediumCtaRight): ShimmerMediumCtaRightBinding {
            // Inflates with this view as parent, so the layout's views are attached to it before
            // the lookups run.
            LayoutInflater.from(right.context).inflate(LayoutRes.layout_shimmer_medium_cta_right, right)
            // id always holds the child currently being searched. If body, cta and cv_media_view
            // exist but icon does not, id is ViewIds.icon when the throw happens.
            var id = ViewIds.body
            // The nullable cast yields null for an absent view, but a present view of another type
            // throws ClassCastException.
            val body = ViewBindings.findChildViewById(right, id) as MaterialTextView?
            if (body != null) {
                id = ViewIds.cta
                val cta = ViewBindings.findChildViewById(right, id) as MaterialButton?
                if (cta != null) {
                    id = ViewIds.cv_media_view
                    val cvMediaView = ViewBindings.findChildViewById(right, id) as MaterialCardView?
                    if (cvMediaView != null) {
                        id = ViewIds.icon
                        val icon = ViewBindings.findChildViewById(right, id) as ShapeableImageView?
                        if (icon != null) {
                            id = ViewIds.primary
                            val primary = ViewBindings.findChildViewById(right, id) as MaterialTextView?
                            if (primary != null) {
                                return ShimmerMediumCtaRightBinding(right, body, cta, cvMediaView, icon, primary)
                            }
                        }
                    }
                }
            }
            // Converts the last searched id into its resource name for the error text.
            val resourceName = right.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
