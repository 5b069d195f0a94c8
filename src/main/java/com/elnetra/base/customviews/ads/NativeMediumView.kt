/*
 * Shows a native ad through the GntMediumBinding layout inside a BaseNativeView. Each constructor
 * runs setupDefaultSmallMedium. bindNativeAdPlace hands the layout's children to
 * applyAdPlaceStyle, and setNativeAd hands them to setNativeImpl. Both calls read one lazily
 * created binding, so the first of them inflates the layout and any later call works on the same
 * child views.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import binding.GntMediumBinding
import com.google.android.gms.ads.nativead.NativeAd
import app.state.NativeAdPlace

class NativeMediumView : BaseNativeView {
    /**
     * The same setup call closes all three constructors, so a view built in code and one inflated
     * from XML start in the same state.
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
    private val binding: GntMediumBinding by lazy {
        GntMediumBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Styles the wrapper cvMediaView rather than mediaView itself. mediaView goes only to
     * setNativeAd.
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
     * Includes nativeAdView, which the styling call does not receive; keep the parameter order
     * aligned with setNativeImpl.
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
