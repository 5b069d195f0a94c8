/*
 * Displays a native ad in the layout held by NativeFullBinding, inside a card that init sets to
 * zero elevation, zero radius and the shimmer banner background color. bindAdPlace forwards a
 * NativeAdPlace and the layout's slots to bindViews. setNativeAd forwards the ad, the NativeAdView
 * and its slots to setNativeImpl. The layout only exists once one of these two has read the lazy
 * binding.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding.NativeFullBinding
import app.state.NativeAdPlace
import com.google.android.gms.ads.nativead.NativeAd

class NativeFullView : BaseNativeView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The lazy delegate defers inflation until the first call to bindAdPlace or setNativeAd.
     * Before that, this card has no child views.
     */
    private val binding: NativeFullBinding by lazy {
        NativeFullBinding.inflate(LayoutInflater.from(context), this)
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
     * The container passed here is the inner layoutHandleRemoteUi view. The media view is given as
     * null.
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
     * Here the media view is included, and clearAdIfEmpty is passed as true.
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
