/*
 * Shimmer placeholder for a medium native ad using layout_shimmer_medium_media_top. Every
 * constructor first reads the lazy ShimmerMediumMediaTopBinding, which inflates the layout into
 * this view and binds five children, and then calls setupDefaultSmallMedium. bindContent later
 * gives those children and a NativeAdPlace to bindViews. Construction throws, naming the child, if
 * any of the five is absent from the layout.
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
import databinding.ShimmerMediumMediaTopBinding
import androidx.viewbinding.ViewBindings
import app.resources.LayoutRes
import app.resid.ViewIds

class ShimmerMediumMediaTop : BaseShimmerBannerNative {
    @JvmField
    val bindingLazy: Lazy<ShimmerMediumMediaTopBinding> = lazy { inflateBinding(this) }
    private val binding: ShimmerMediumMediaTopBinding by bindingLazy

    constructor(context: Context) : super(context) {
        // Touching binding inflates now, so the children exist before setupDefaultSmallMedium and
        // any later bindContent.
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
     * Passes icon, cta, primary, body and media card in this fixed order, with this view as the
     * second argument.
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
        fun inflateBinding(top: ShimmerMediumMediaTop): ShimmerMediumMediaTopBinding {
            // The non-null parent causes the inflated views to be attached to this view, where the
            // lookups below search for them.
            LayoutInflater.from(top.context).inflate(LayoutRes.layout_shimmer_medium_media_top, top)
            // id is set before each lookup, so it names the first child not found. For example, a
            // missing cv_media_view leaves ViewIds.cv_media_view.
            var id = ViewIds.body
            // An absent view becomes null through the nullable cast, while a view of the wrong
            // class throws ClassCastException instead.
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
                                return ShimmerMediumMediaTopBinding(top, body, cta, cvMediaView, icon, primary)
                            }
                        }
                    }
                }
            }
            // Reports the failing child by the resource name of the id left from the last lookup.
            val resourceName = top.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
