/*
 * Displays a native ad in the layout held by NativeMediumCtaRightTopBinding, with defaults from
 * setupDefaultSmallMedium applied in init. The binding inflates lazily the first time bindAdPlace
 * or setNativeAd reads it. bindAdPlace registers this view as the container and cvMediaView as the
 * media slot with bindViews. setNativeAd passes the NativeAdView and the same text, icon, badge
 * and media slots to setNativeImpl.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding.NativeMediumCtaRightTopBinding
import app.state.NativeAdPlace
import com.google.android.gms.ads.nativead.NativeAd

/**
 * gnt_medium_cta_right_top.xml
 * */
class NativeMediumCtaRightTopView : BaseNativeView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The views are attached directly into this view, but only on first access.
     */
    private val binding: NativeMediumCtaRightTopBinding by lazy {
        NativeMediumCtaRightTopBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        setupDefaultSmallMedium()
    }

    /**
     * The outer view is the container, and cvMediaView fills the media slot.
     */
    override fun bindAdPlace(nativeAdPlace: NativeAdPlace) {
        binding.apply {
            bindViews(
                nativeAdPlace = nativeAdPlace,
                container = this@NativeMediumCtaRightTopView,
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
     * clearAdIfEmpty is not passed, so the base class's default is used.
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
