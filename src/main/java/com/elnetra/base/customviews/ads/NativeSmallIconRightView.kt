/*
 * Small native ad view that hands its child views to the BaseNativeView helpers. bindAdPlace sends
 * them, together with a placement, to bindViews. setNativeAd sends them, together with a loaded
 * NativeAd, to setNativeImpl. Neither path passes a media view.
 */
package com.elnetra.base.customviews.ads

import databinding.NativeSmallIconRightBinding
import utils.applyMargins
import app.state.NativeAdPlace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.gms.ads.nativead.NativeAd

class NativeSmallIconRightView : BaseNativeView {

    // Inflates the layout into this view on first access.
    private val binding by lazy {
        NativeSmallIconRightBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    /**
     * Runs after the superclass constructor, whichever of the three constructors is used.
     */
    init {
        setupDefaultSmallMedium()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * After bindViews, the placement's layoutMargin goes to the content layout as the second
     * argument of applyMargins, and every other argument is null. The cast needs that layout's
     * params to be MarginLayoutParams; otherwise it throws ClassCastException.
     */
    override fun bindAdPlace(nativeAdPlace: NativeAdPlace) {
        bindViews(
            nativeAdPlace = nativeAdPlace,
            customAdView = this@NativeSmallIconRightView,
            imgAdIcon = binding.icon,
            tvAdCallAction = binding.cta,
            tvAdHeadline = binding.primary,
            tvAdBody = binding.body,
            mediaView = null,
            rootView = binding.cvAdBadge,
            adBadge = binding.adBadge
        )
        (binding.layoutContent.layoutParams as ViewGroup.MarginLayoutParams)
            .applyMargins(null, nativeAdPlace.layoutMargin, null, null, null, null)
    }

    /**
     * Passes binding.nativeAdView as the ad view, while bindAdPlace passes this view itself as the
     * custom ad view.
     */
    override fun setNativeAd(nativeAd: NativeAd) {
        setNativeImpl(
            nativeAd = nativeAd,
            nativeAdView = binding.nativeAdView,
            imgAdIcon = binding.icon,
            tvAdCallAction = binding.cta,
            tvAdHeadline = binding.primary,
            tvAdBody = binding.body,
            mediaView = null,
            adBadge = binding.adBadge
        )
    }
}
