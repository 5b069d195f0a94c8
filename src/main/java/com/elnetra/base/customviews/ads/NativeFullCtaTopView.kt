/*
 * Displays a native ad in the layout held by NativeFullCtaTopBinding, on a card that init makes
 * flat and square-cornered with the shimmer banner background color. bindAdPlace sends the
 * layout's slots to bindViews without a media view. setNativeAd sends them to setNativeImpl with
 * the ad view and media view. The first of the two to run triggers inflation through the lazy
 * binding.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding.NativeFullCtaTopBinding
import app.state.NativeAdPlace
import com.google.android.gms.ads.nativead.NativeAd

class NativeFullCtaTopView : BaseNativeView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The layout is not inflated until this is first read. The two-argument inflate attaches the
     * views directly into this card.
     */
    private val binding: NativeFullCtaTopBinding by lazy {
        NativeFullCtaTopBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        applyDefaults()
    }

    fun applyDefaults() {
        cardElevation = 0f
        radius = 0f
        setCardBackgroundColor(ColorStateList.valueOf(context.getColor(app.resources.R.color.color_bg_shimmer_banner_native_ads)))
    }

    /**
     * Only layoutHandleRemoteUi is given to bindViews as the container, and no media slot is
     * passed, although setNativeAd does register binding.mediaView.
     */
    override fun bindAdPlace(nativeAdPlace: NativeAdPlace) {
        binding.apply {
            bindViews(
                nativeAdPlace = nativeAdPlace,
                container = layoutHandleRemoteUi,
                icon = icon,
                cta = cta,
                title = primary,
                desc = body,
                mediaView = null,
                cvAdBadge = cvAdBadge,
                adBadge = adBadge
            )
        }
    }

    /**
     * Expression body that forwards the ad and every bound slot to setNativeImpl, with
     * clearAdIfEmpty forced to true.
     */
    override fun setNativeAd(nativeAd: NativeAd) = setNativeImpl(
        nativeAd,
        nativeAdView = binding.nativeAdView,
        icon = binding.icon,
        cta = binding.cta,
        title = binding.primary,
        desc = binding.body,
        mediaView = binding.mediaView,
        adBadge = binding.adBadge,
        clearAdIfEmpty = true
    )
}
