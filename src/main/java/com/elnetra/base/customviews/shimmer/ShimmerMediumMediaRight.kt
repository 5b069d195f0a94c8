/*
 * Shimmer placeholder for a medium native ad using layout_shimmer_medium_media_right, whose
 * binding has no icon. Construction reads the lazy ShimmerMediumMediaRightBinding, inflating the
 * layout into this view, before calling setupDefaultSmallMedium. bindContent passes null for the
 * icon and the bound cta, primary, body and media card, with a NativeAdPlace, to bindViews. A
 * missing required child makes construction throw with that child's name.
 */
package com.elnetra.base.customviews.shimmer

import app.state.NativeAdPlace
import com.elnetra.base.customviews.ads.setupDefaultSmallMedium
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import databinding.ShimmerMediumMediaRightBinding
import androidx.viewbinding.ViewBindings
import app.resources.LayoutRes
import app.resid.ViewIds

class ShimmerMediumMediaRight : BaseShimmerBannerNative {
    @JvmField
    val bindingLazy: Lazy<ShimmerMediumMediaRightBinding> = lazy { inflateBinding(this) }
    private val binding: ShimmerMediumMediaRightBinding by bindingLazy

    constructor(context: Context) : super(context) {
        // Reading binding here inflates the layout during construction, ahead of
        // setupDefaultSmallMedium.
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
     * Passes null where an icon view would go, since this binding has none, followed by cta,
     * primary, body and media card.
     */
    override fun bindContent(nativeAdPlace: NativeAdPlace) {
        bindViews(
            nativeAdPlace,
            this,
            null,
            binding.cta,
            binding.primary,
            binding.body,
            binding.cvMediaView
        )
    }

    companion object {
        // Inflates the layout into the view and binds its required children.
        @JvmStatic
        fun inflateBinding(right: ShimmerMediumMediaRight): ShimmerMediumMediaRightBinding {
            // With this view as the non-null parent, the inflater attaches the layout's views to
            // it.
            LayoutInflater.from(right.context).inflate(LayoutRes.layout_shimmer_medium_media_right, right)
            // id follows the four lookups in order. If body is found but cta is not, id remains
            // ViewIds.cta for the message.
            var id = ViewIds.body
            val body = ViewBindings.findChildViewById(right, id) as MaterialTextView?
            if (body != null) {
                id = ViewIds.cta
                val cta = ViewBindings.findChildViewById(right, id) as MaterialButton?
                if (cta != null) {
                    id = ViewIds.cv_media_view
                    val cvMediaView = ViewBindings.findChildViewById(right, id) as MaterialCardView?
                    if (cvMediaView != null) {
                        id = ViewIds.primary
                        val primary = ViewBindings.findChildViewById(right, id) as MaterialTextView?
                        if (primary != null) {
                            return ShimmerMediumMediaRightBinding(right, body, cta, cvMediaView, primary)
                        }
                    }
                }
            }
            // Looks up the resource name of the failing id to make the exception message readable.
            val resourceName = right.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
