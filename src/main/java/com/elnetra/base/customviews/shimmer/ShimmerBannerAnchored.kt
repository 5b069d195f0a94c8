/*
 * Shows a shimmer layout of the anchored banner's height in place of a banner. The layout is
 * inflated when the view is built. bindBannerAdPlace flattens the card and copies the banner's
 * margins. The class does not override bindContent, so bindAd leaves it unchanged.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.state.BannerAdPlace
import databinding.ShimmerBannerAnchoredBinding
import utils.applyMargins

/** Shimmer placeholder of a banner place, the height of an anchored banner. */
class ShimmerBannerAnchored : BaseShimmerBannerNative {

    private val binding by lazy { ShimmerBannerAnchoredBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * Reading binding forces the lazy inflation, so the layout is attached as soon as any
     * constructor runs.
     */
    constructor(context: Context) : super(context) { binding }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { binding }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { binding }

    /** Takes the banner's margins; call it once the placeholder is in its container. */
    fun bindBannerAdPlace(bannerAdPlace: BannerAdPlace) {
        // No shadow and no rounded corners, so the card has no frame around the shimmer.
        cardElevation = 0f
        radius = 0f
        (layoutParams as? MarginLayoutParams)?.applyMargins(
            bannerAdPlace.marginStart, bannerAdPlace.marginEnd, bannerAdPlace.topMargin, bannerAdPlace.bottomMargin, null, null,
        )
    }
}
