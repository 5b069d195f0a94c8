/*
 * Small native ad view that passes its icon, call-to-action, headline, body and badge views to
 * BaseNativeView. bindViews receives them with a placement, and setNativeImpl receives them with a
 * loaded NativeAd. No media view is passed.
 */
package com.elnetra.base.customviews.ads

import databinding.NativeSmallBinding
import app.state.NativeAdPlace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.android.gms.ads.nativead.NativeAd

class NativeSmallView : BaseNativeView {

    // Inflates the layout into this view on first access.
    private val binding by lazy {
        NativeSmallBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    /**
     * Runs after the superclass constructor, whichever constructor below is used.
     */
    init {
        setupDefaultSmallMedium()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Passes this view as the custom ad view and binding.cvAdBadge as the root. No margin is
     * applied to the content here.
     */
    override fun bindAdPlace(nativeAdPlace: NativeAdPlace) {
        bindViews(
            customAdView = this@NativeSmallView,
            nativeAdPlace = nativeAdPlace,
            imgAdIcon = binding.icon,
            tvAdCallAction = binding.cta,
            tvAdHeadline = binding.primary,
            tvAdBody = binding.body,
            mediaView = null,
            rootView = binding.cvAdBadge,
            adBadge = binding.adBadge
        )
    }

    /**
     * Uses the same child views as bindAdPlace, so both calls work on one set of views. The ad
     * view argument is binding.nativeAdView rather than this view.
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
