/*
 * Shimmer placeholder for a medium native ad. Each constructor inflates layout_shimmer_medium into
 * the view itself and keeps the found children in a ShimmerMediumBinding, then calls
 * setupDefaultSmallMedium. Later, bindContent hands those children and a NativeAdPlace to
 * bindViews. If the layout lacks any of the five required children, construction throws and names
 * the missing id.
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
import databinding.ShimmerMediumBinding
import androidx.viewbinding.ViewBindings
import app.resources.LayoutRes
import app.resid.ViewIds

class ShimmerMedium : BaseShimmerBannerNative {
    @JvmField
    val bindingLazy: Lazy<ShimmerMediumBinding> = lazy { inflateBinding(this) }
    private val binding: ShimmerMediumBinding by bindingLazy

    constructor(context: Context) : super(context) {
        // Reading the lazy binding here inflates the layout before setupDefaultSmallMedium runs,
        // so the children already exist for that call and for any later bindContent.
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
     * Passes the icon, cta, primary text, body and media card in this fixed order, with this view
     * as the second argument.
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
        fun inflateBinding(medium: ShimmerMedium): ShimmerMediumBinding {
            // Because the parent is not null, the inflated views are attached to this view, so the
            // child lookups below can find them.
            LayoutInflater.from(medium.context).inflate(LayoutRes.layout_shimmer_medium, medium)
            // id tracks the child now being looked up. For example, if body and cta are found but
            // cv_media_view is not, id stays at ViewIds.cv_media_view for the message.
            var id = ViewIds.body
            val body = ViewBindings.findChildViewById(medium, id) as MaterialTextView?
            if (body != null) {
                id = ViewIds.cta
                val cta = ViewBindings.findChildViewById(medium, id) as MaterialButton?
                if (cta != null) {
                    id = ViewIds.cv_media_view
                    val cvMediaView = ViewBindings.findChildViewById(medium, id) as MaterialCardView?
                    if (cvMediaView != null) {
                        id = ViewIds.icon
                        val icon = ViewBindings.findChildViewById(medium, id) as ShapeableImageView?
                        if (icon != null) {
                            id = ViewIds.primary
                            val primary = ViewBindings.findChildViewById(medium, id) as MaterialTextView?
                            if (primary != null) {
                                return ShimmerMediumBinding(medium, body, cta, cvMediaView, icon, primary)
                            }
                        }
                    }
                }
            }
            // A child that is present but of the wrong type never reaches here, because its
            // nullable cast throws ClassCastException first.
            val resourceName = medium.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
