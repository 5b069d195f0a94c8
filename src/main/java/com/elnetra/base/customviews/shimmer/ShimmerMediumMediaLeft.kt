/*
 * Shimmer placeholder for a medium native ad using layout_shimmer_medium_media_left, which has no
 * icon child. Each constructor reads the lazy ShimmerMediumMediaLeftBinding to inflate the layout
 * into this view, then calls setupDefaultSmallMedium. bindContent hands the cta, primary, body and
 * media card to bindViews with null in the icon position. A missing child among the four makes
 * construction throw with its resource name.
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
import databinding.ShimmerMediumMediaLeftBinding
import androidx.viewbinding.ViewBindings
import app.resources.LayoutRes
import app.resid.ViewIds

class ShimmerMediumMediaLeft : BaseShimmerBannerNative {
    @JvmField
    val bindingLazy: Lazy<ShimmerMediumMediaLeftBinding> = lazy { inflateBinding(this) }
    private val binding: ShimmerMediumMediaLeftBinding by bindingLazy

    constructor(context: Context) : super(context) {
        // Forces inflation before setupDefaultSmallMedium, so the children are attached when it
        // and bindContent run.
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
     * The icon argument is null because this layout binds no icon. The other four children keep
     * the same argument positions.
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
        fun inflateBinding(left: ShimmerMediumMediaLeft): ShimmerMediumMediaLeftBinding {
            // The inflated views are attached to this view, which is the non-null parent here.
            LayoutInflater.from(left.context).inflate(LayoutRes.layout_shimmer_medium_media_left, left)
            // Only four lookups run: body, cta, cv_media_view, primary. id keeps the failing one,
            // so a missing primary gives ViewIds.primary.
            var id = ViewIds.body
            val body = ViewBindings.findChildViewById(left, id) as MaterialTextView?
            if (body != null) {
                id = ViewIds.cta
                val cta = ViewBindings.findChildViewById(left, id) as MaterialButton?
                if (cta != null) {
                    id = ViewIds.cv_media_view
                    val cvMediaView = ViewBindings.findChildViewById(left, id) as MaterialCardView?
                    if (cvMediaView != null) {
                        id = ViewIds.primary
                        val primary = ViewBindings.findChildViewById(left, id) as MaterialTextView?
                        if (primary != null) {
                            return ShimmerMediumMediaLeftBinding(left, body, cta, cvMediaView, primary)
                        }
                    }
                }
            }
            // Any null lookup lands here. The id's resource name is what the exception reports.
            val resourceName = left.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
