/*
 * Shows a native ad through the GntSmallIconLeftBinding layout inside a BaseNativeView. It follows
 * the same pattern as the other small views: constructors run setupDefaultSmallMedium, and the
 * overrides send the layout's children to base helpers with null for media. After the shared
 * styling, bindNativeAdPlace also sets a margin from NativeAdPlace.margin on layoutContent. The
 * lazy binding is created on whichever override runs first.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import binding.GntSmallIconLeftBinding
import com.google.android.gms.ads.nativead.NativeAd
import app.state.NativeAdPlace
import views.ViewUtils

class NativeSmallIconLeftView : BaseNativeView {
    /**
     * Each constructor ends with setupDefaultSmallMedium after the BaseNativeView constructor has
     * run.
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
    private val binding: GntSmallIconLeftBinding by lazy {
        GntSmallIconLeftBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Base styling runs first, and the margin on layoutContent is adjusted afterwards.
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

        // layoutContent must already have MarginLayoutParams; if its params are null or another
        // type, this cast throws.
        val ly = binding.layoutContent.layoutParams as ViewGroup.MarginLayoutParams
        // Only nativeAdPlace.margin is given. Every other argument is null, and those sides are
        // left to ViewUtils.setMargins.
        ViewUtils.setMargins(ly, null, nativeAdPlace.margin, null, null, null, null)
    }

    /**
     * Mirrors the other small views: null for mediaView, and nativeAdView passed only here.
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
