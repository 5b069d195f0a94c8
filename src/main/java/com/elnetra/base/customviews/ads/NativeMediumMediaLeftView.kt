/*
 * Shows a medium native ad with the media beside the text and no icon, inflated into this view.
 * bindAdPlace applies a place's margins and sizes to the views, with this view as the container.
 * setNativeAd passes the ad and the same views to setNativeImpl of BaseNativeView. Both calls use
 * the one binding, which is inflated on first use, and both pass null as the icon.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding.NativeMediumMediaLeftBinding
import app.state.NativeAdPlace
import com.google.android.gms.ads.nativead.NativeAd

/** Medium native ad view with the media left of the text; it has no icon. */
class NativeMediumMediaLeftView : BaseNativeView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val binding: NativeMediumMediaLeftBinding by lazy {
        // Inflating with this as the parent attaches the layout to this view, so the ad views sit
        // inside it.
        NativeMediumMediaLeftBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        setupDefaultSmallMedium()
    }

    override fun bindAdPlace(nativeAdPlace: NativeAdPlace) {
        binding.apply {
            bindViews(
                nativeAdPlace = nativeAdPlace,
                container = this@NativeMediumMediaLeftView,
                icon = null,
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
     * bindAdPlace gets the card cvMediaView as its media view, while this call gets
     * binding.mediaView.
     */
    override fun setNativeAd(nativeAd: NativeAd) = setNativeImpl(
        nativeAd,
        nativeAdView = binding.nativeAdView,
        icon = null,
        cta = binding.cta,
        title = binding.primary,
        desc = binding.body,
        mediaView = binding.mediaView,
        adBadge = binding.adBadge
    )
}
