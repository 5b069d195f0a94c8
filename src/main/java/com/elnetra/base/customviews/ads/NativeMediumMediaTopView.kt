/*
 * Shows a native ad through the GntMediumMediaTopBinding layout, hosted inside a BaseNativeView.
 * Each constructor runs setupDefaultSmallMedium, and the two overrides then hand this layout's
 * children to base-class helpers: one applies a NativeAdPlace's styling, the other binds the ad
 * content. Both overrides read the same lazy binding, so whichever is called first inflates the
 * layout, and the later call reuses the same children.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import binding.GntMediumMediaTopBinding
import com.google.android.gms.ads.nativead.NativeAd
import app.state.NativeAdPlace

class NativeMediumMediaTopView : BaseNativeView {
    /**
     * Every constructor runs setupDefaultSmallMedium in its body, after the BaseNativeView
     * constructor has returned.
     */
    constructor(context: Context) : super(context) {
        setupDefaultSmallMedium()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupDefaultSmallMedium()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupDefaultSmallMedium()
    }

    // Inflates the layout into this view on first access and binds its children.
    private val binding: GntMediumMediaTopBinding by lazy {
        GntMediumMediaTopBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Passes the card wrappers cvMediaView and cvAdBadge for styling, which are different children
     * from the mediaView that setNativeAd receives.
     */
    override fun bindNativeAdPlace(nativeAdPlace: NativeAdPlace) {
        applyAdPlaceStyle(
            nativeAdPlace,
            this,
            binding.icon,
            binding.cta,
            binding.primary,
            binding.body,
            binding.cvMediaView,
            binding.cvAdBadge,
            binding.adBadge
        )
    }

    /**
     * Passes nativeAdView only here and never to the styling call; the argument order must match
     * what setNativeImpl expects.
     */
    override fun setNativeAd(nativeAd: NativeAd) {
        setNativeImpl(
            nativeAd,
            binding.nativeAdView,
            binding.icon,
            binding.cta,
            binding.primary,
            binding.body,
            binding.mediaView,
            binding.adBadge
        )
    }
}
