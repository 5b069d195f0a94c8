/*
 * Shows a native ad through the GntSmallCtaRightBinding layout inside a BaseNativeView. Each
 * constructor runs setupDefaultSmallMedium. Styling from a NativeAdPlace and binding of ad content
 * both go to base-class helpers with this layout's children. Both pass null in the media position.
 * The lazy binding is shared by the two overrides, so the first call inflates the layout.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import binding.GntSmallCtaRightBinding
import com.google.android.gms.ads.nativead.NativeAd
import app.state.NativeAdPlace

class NativeSmallCtaRightView : BaseNativeView {
    /**
     * Each constructor delegates to the matching BaseNativeView constructor and then runs the same
     * setup step.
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
    private val binding: GntSmallCtaRightBinding by lazy {
        GntSmallCtaRightBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Sends null where the medium layouts pass cvMediaView, so only the icon, text, call-to-action
     * and badge children are styled.
     */
    override fun bindNativeAdPlace(nativeAdPlace: NativeAdPlace) {
        applyAdPlaceStyle(
            nativeAdPlace,
            this,
            binding.icon,
            binding.cta,
            binding.primary,
            binding.body,
            null,
            binding.cvAdBadge,
            binding.adBadge
        )
    }

    /**
     * Sends null in the mediaView position, matching the null given to applyAdPlaceStyle.
     */
    override fun setNativeAd(nativeAd: NativeAd) {
        setNativeImpl(
            nativeAd,
            binding.nativeAdView,
            binding.icon,
            binding.cta,
            binding.primary,
            binding.body,
            null,
            binding.adBadge
        )
    }
}
