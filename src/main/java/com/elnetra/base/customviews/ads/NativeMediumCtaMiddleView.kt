/*
 * Displays a native ad in the layout held by NativeMediumCtaMiddleBinding. init calls the base
 * class's setupDefaultSmallMedium instead of setting card values locally. bindAdPlace gives
 * bindViews this whole view as the container and cvMediaView as the media slot. setNativeAd gives
 * setNativeImpl the ad view and slots but no clearAdIfEmpty value, so the base class's default
 * applies.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding.NativeMediumCtaMiddleBinding
import app.state.NativeAdPlace
import com.google.android.gms.ads.nativead.NativeAd

/**
 * gnt_medium_cta_middle.xml
 * */
class NativeMediumCtaMiddleView : BaseNativeView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Reading this for the first time inflates the layout into this view, which happens in
     * bindAdPlace or setNativeAd.
     */
    private val binding: NativeMediumCtaMiddleBinding by lazy {
        NativeMediumCtaMiddleBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        setupDefaultSmallMedium()
    }

    /**
     * Unlike the full-size views, this passes this view itself as the container and a real media
     * slot, cvMediaView.
     */
    override fun bindAdPlace(nativeAdPlace: NativeAdPlace) {
        binding.apply {
            bindViews(
                nativeAdPlace = nativeAdPlace,
                container = this@NativeMediumCtaMiddleView,
                icon = icon,
                cta = cta,
                title = primary,
                desc = body,
                mediaView = cvMediaView,
                cvAdBadge = cvAdBadge,
                adBadge = adBadge
            )
        }
    }

    /**
     * clearAdIfEmpty is omitted here, so setNativeImpl uses its own default.
     */
    override fun setNativeAd(nativeAd: NativeAd) = setNativeImpl(
        nativeAd,
        nativeAdView = binding.nativeAdView,
        icon = binding.icon,
        cta = binding.cta,
        title = binding.primary,
        desc = binding.body,
        mediaView = binding.mediaView,
        adBadge = binding.adBadge
    )
}
