/*
 * Shows the shimmer layout of the full-screen ad with the button on top. Every constructor
 * inflates the layout and sets elevation and radius to 0. bindContent hands this card, the icon,
 * button, texts and media card to bindViews, which copies the place's margins and sizes onto them.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.state.NativeAdPlace
import databinding.ShimmerFullCtaTopBinding

/** Shimmer placeholder of the full-screen native view with the call to action on top; full views have no frame of their own. */
class ShimmerFullCtaTop : BaseShimmerBannerNative {

    private val binding by lazy { ShimmerFullCtaTopBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * Referencing binding inflates the layout as soon as the view is made.
     */
    constructor(context: Context) : super(context) { binding; cardElevation = 0f; radius = 0f }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { binding; cardElevation = 0f; radius = 0f }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding; cardElevation = 0f; radius = 0f
    }

    /**
     * With this card as the container, the place margins are set on this view's layout params.
     */
    override fun bindContent(nativeAdPlace: NativeAdPlace) {
        bindViews(nativeAdPlace, this, binding.icon, binding.cta, binding.primary, binding.body, binding.cvMediaView)
    }
}
