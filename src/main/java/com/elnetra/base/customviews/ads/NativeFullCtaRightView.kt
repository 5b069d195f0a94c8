/*
 * Displays a native ad in the layout held by NativeFullCtaRightBinding, drawn as a card with no
 * elevation, square corners and the shimmer banner background color. bindAdPlace passes the
 * layout's slots to the base class's bindViews for a NativeAdPlace. setNativeAd passes the same
 * slots, along with the ad view and media view, to setNativeImpl. Both of them read the lazy
 * binding, so whichever runs first inflates the layout.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding.NativeFullCtaRightBinding
import app.state.NativeAdPlace
import com.google.android.gms.ads.nativead.NativeAd

class NativeFullCtaRightView : BaseNativeView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflated on first access, so its views are added to this card only when bindAdPlace or
     * setNativeAd first runs, not at construction.
     */
    private val binding: NativeFullCtaRightBinding by lazy {
        NativeFullCtaRightBinding.inflate(LayoutInflater.from(context), this)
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
     * The container is layoutHandleRemoteUi rather than this view, and the media view is null, so
     * bindViews gets no media slot here.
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
     * The result is whatever setNativeImpl returns. Unlike bindAdPlace, this passes
     * binding.mediaView, and it sets clearAdIfEmpty to true explicitly.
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
