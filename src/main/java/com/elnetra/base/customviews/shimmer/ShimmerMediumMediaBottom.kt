/*
 * Shimmer placeholder for a medium native ad using layout_shimmer_medium_media_bottom.
 * Construction reads the lazy ShimmerMediumMediaBottomBinding, which inflates that layout into
 * this view and finds five children, and only then calls setupDefaultSmallMedium. bindContent
 * sends those children and a NativeAdPlace to bindViews. If the layout lacks a required child, the
 * constructor throws and the message carries that child's resource name.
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
import databinding.ShimmerMediumMediaBottomBinding
import androidx.viewbinding.ViewBindings
import app.resources.LayoutRes
import app.resid.ViewIds

class ShimmerMediumMediaBottom : BaseShimmerBannerNative {
    @JvmField
    val bindingLazy: Lazy<ShimmerMediumMediaBottomBinding> = lazy { inflateBinding(this) }
    private val binding: ShimmerMediumMediaBottomBinding by bindingLazy

    constructor(context: Context) : super(context) {
        // Evaluating binding inflates the layout now, so setupDefaultSmallMedium and bindContent
        // both run against an already populated view.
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
     * Forwards icon, cta, primary, body and media card from the binding, in this order, together
     * with this view.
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
        fun inflateBinding(bottom: ShimmerMediumMediaBottom): ShimmerMediumMediaBottomBinding {
            // Because this view is passed as parent, the layout's views are attached to it and can
            // be found by findChildViewById.
            LayoutInflater.from(bottom.context).inflate(LayoutRes.layout_shimmer_medium_media_bottom, bottom)
            // id records the child being searched. If the first three lookups succeed and icon
            // fails, id is ViewIds.icon when the exception is built.
            var id = ViewIds.body
            val body = ViewBindings.findChildViewById(bottom, id) as MaterialTextView?
            if (body != null) {
                id = ViewIds.cta
                val cta = ViewBindings.findChildViewById(bottom, id) as MaterialButton?
                if (cta != null) {
                    id = ViewIds.cv_media_view
                    val cvMediaView = ViewBindings.findChildViewById(bottom, id) as MaterialCardView?
                    if (cvMediaView != null) {
                        id = ViewIds.icon
                        val icon = ViewBindings.findChildViewById(bottom, id) as ShapeableImageView?
                        if (icon != null) {
                            id = ViewIds.primary
                            val primary = ViewBindings.findChildViewById(bottom, id) as MaterialTextView?
                            if (primary != null) {
                                // Reached only when no lookup returned null. This view is the
                                // binding root and the children follow it.
                                return ShimmerMediumMediaBottomBinding(bottom, body, cta, cvMediaView, icon, primary)
                            }
                        }
                    }
                }
            }
            // Translates the failing numeric id into its resource name for the exception message.
            val resourceName = bottom.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
