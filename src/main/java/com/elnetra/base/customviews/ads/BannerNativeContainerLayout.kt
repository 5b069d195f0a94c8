/*
 * A frame that holds one ad view at a time: a shimmer placeholder for a banner or native
 * placement, a loaded banner AdView, or a bound native ad view. Callers show a placeholder with a
 * setAdSize overload, then replace it with addBannerAd or addNativeAd, and each of these clears
 * all children first. After a native ad has been added, the native setAdSize no longer replaces
 * it. For collapsible banners, onSizeChanged records one height and onMeasure caps later
 * measurements at it.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.elnetra.base.R
import com.elnetra.base.customviews.shimmer.BaseShimmerBannerNative
import com.elnetra.base.customviews.shimmer.ShimmerBannerAnchored
import com.elnetra.base.customviews.shimmer.ShimmerFull
import com.elnetra.base.customviews.shimmer.ShimmerFullCtaRight
import com.elnetra.base.customviews.shimmer.ShimmerFullCtaRightTop
import com.elnetra.base.customviews.shimmer.ShimmerFullCtaTop
import com.elnetra.base.customviews.shimmer.ShimmerMedium
import com.elnetra.base.customviews.shimmer.ShimmerMediumCtaMiddle
import com.elnetra.base.customviews.shimmer.ShimmerMediumCtaRight
import com.elnetra.base.customviews.shimmer.ShimmerMediumCtaRightTop
import com.elnetra.base.customviews.shimmer.ShimmerMediumCtaTop
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaBottom
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaLeft
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaRight
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaTop
import com.elnetra.base.customviews.shimmer.ShimmerSmall
import com.elnetra.base.customviews.shimmer.ShimmerSmallCtaRight
import com.elnetra.base.customviews.shimmer.ShimmerSmallCtaTop
import com.elnetra.base.customviews.shimmer.ShimmerSmallIconLeft
import com.elnetra.base.customviews.shimmer.ShimmerSmallIconRight
import app.state.BannerAdPlace
import app.state.BannerAdSize
import app.state.NativeAdPlace
import app.state.NativeAdType

class BannerNativeContainerLayout : FrameLayout {
    /**
     * Set only by addNativeAd and never cleared here, so the native placeholder is skipped for the
     * rest of this view's life.
     */
    private var nativeAdShown = false
    /**
     * Set only by addBannerAd; it stays true after a native ad replaces the banner, but
     * addNativeAd clears collapsible, so the height cap no longer applies.
     */
    private var adLoaded = false
    private var collapsible = false
    /**
     * 0 means no height is recorded yet. It is public, so callers can set or reset it, and
     * addNativeAd resets it to 0.
     */
    var collapsibleHeight = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun addBannerAd(adView: AdView, bannerAdPlace: BannerAdPlace) {
        // A native view in the first slot has its own children cleared before the container drops
        // it.
        if (childCount != 0) {
            val baseNativeView = getChildAt(0)
            if (baseNativeView is BaseNativeView) {
                baseNativeView.removeAllViews()
            }
        }
        removeAllViews()
        adLoaded = true
        setBackgroundColor(context.getColor(R.color.bg_banner))
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            bannerAdPlace.marginStart?.let {
                marginStart = it
            }
            bannerAdPlace.marginEnd?.let {
                marginEnd = it
            }
            // Top and bottom margins default to 1dp when the placement leaves them null; start and
            // end stay at the LayoutParams default of 0.
            topMargin = bannerAdPlace.topMargin ?: resources.getDimensionPixelSize(R.dimen._1dp)
            bottomMargin = bannerAdPlace.bottomMargin ?: resources.getDimensionPixelSize(R.dimen._1dp)
        }
        try {
            // collapsibleHeight is not reset here, so a height recorded for an earlier collapsible
            // banner still caps the next one.
            collapsible = adView.isCollapsible
            (adView.parent as? ViewGroup)?.removeView(adView)
            // addView throws if the AdView still has a parent, so it is detached from any previous
            // container just before.
            addView(adView, params)
        } catch (e: Exception) {
            // Failures while attaching the banner are ignored.
        }
    }

    fun setAdSize(bannerAdPlace: BannerAdPlace) {
        removeAllViews()
        setBackgroundColor(context.getColor(R.color.bg_banner))
        // Every banner size maps to the same anchored shimmer. The when is exhaustive with no
        // else, so a new BannerAdSize value needs a branch here before this compiles.
        val anchored = when (bannerAdPlace.size) {
            BannerAdSize.AnchoredBannerSize -> ShimmerBannerAnchored(context)
            BannerAdSize.CollapsibleBannerSize -> ShimmerBannerAnchored(context)
            BannerAdSize.InlineBannerSize -> ShimmerBannerAnchored(context)
            BannerAdSize.AdaptiveBannerSize -> ShimmerBannerAnchored(context)
        }
        // The shimmer is attached before it is bound to the placement. This overload checks
        // neither nativeAdShown nor adLoaded, so it can replace a shown banner or native ad.
        addView(anchored)
        anchored.bindBannerAdPlace(bannerAdPlace)
    }

    fun addNativeAd(nativeAd: NativeAd, nativeAdPlace: NativeAdPlace) {
        nativeAdShown = true
        if (childCount != 0) {
            val baseNativeView = getChildAt(0)
            if (baseNativeView is BaseNativeView) {
                baseNativeView.removeAllViews()
            }
        }
        removeAllViews()
        // Clearing the collapsible state stops onMeasure from capping the native view at a
        // banner's height.
        collapsible = false
        collapsibleHeight = 0
        val view: BaseNativeView = when (nativeAdPlace.type) {
            NativeAdType.MediumPlain -> NativeMediumView(context)
            NativeAdType.MediumCtaMiddle -> NativeMediumCtaMiddleView(context)
            NativeAdType.MediumCtaTop -> NativeMediumCtaTopView(context)
            NativeAdType.MediumCtaRight -> NativeMediumCtaRightView(context)
            NativeAdType.MediumCtaRightTop -> NativeMediumCtaRightTopView(context)
            NativeAdType.MediumMediaTop -> NativeMediumMediaTopView(context)
            NativeAdType.MediumMediaBottom -> NativeMediumMediaBottomView(context)
            NativeAdType.MediumMediaRight -> NativeMediumMediaRightView(context)
            NativeAdType.MediumMediaLeft -> NativeMediumMediaLeftView(context)
            NativeAdType.SmallPlain -> NativeSmallView(context)
            NativeAdType.SmallIconLeft -> NativeSmallIconLeftView(context)
            NativeAdType.SmallIconRight -> NativeSmallIconRightView(context)
            NativeAdType.SmallCtaTop -> NativeSmallCtaTopView(context)
            NativeAdType.SmallCtaRight -> NativeSmallCtaRightView(context)
            NativeAdType.FullPlain -> NativeFullView(context)
            NativeAdType.FullCtaTop -> NativeFullCtaTopView(context)
            NativeAdType.FullCtaRight -> NativeFullCtaRightView(context)
            NativeAdType.FullCtaRightTop -> NativeFullCtaRightTopView(context)
        }
        // The view is bound to its placement and ad before it joins the hierarchy.
        view.bindAdPlace(nativeAdPlace)
        view.setNativeAd(nativeAd)
        addView(view)
    }

    fun setAdSize(nativeAdPlace: NativeAdPlace) {
        // Once a native ad is shown, a late call from the placeholder flow cannot replace it with
        // a shimmer.
        if (nativeAdShown) {
            return
        }
        removeAllViews()
        val shimmer: BaseShimmerBannerNative = when (nativeAdPlace.type) {
            NativeAdType.FullPlain -> ShimmerFull(context)
            NativeAdType.FullCtaTop -> ShimmerFullCtaTop(context)
            NativeAdType.FullCtaRight -> ShimmerFullCtaRight(context)
            NativeAdType.FullCtaRightTop -> ShimmerFullCtaRightTop(context)
            NativeAdType.MediumPlain -> ShimmerMedium(context)
            NativeAdType.MediumCtaMiddle -> ShimmerMediumCtaMiddle(context)
            NativeAdType.MediumCtaTop -> ShimmerMediumCtaTop(context)
            NativeAdType.MediumCtaRight -> ShimmerMediumCtaRight(context)
            NativeAdType.MediumCtaRightTop -> ShimmerMediumCtaRightTop(context)
            NativeAdType.MediumMediaTop -> ShimmerMediumMediaTop(context)
            NativeAdType.MediumMediaBottom -> ShimmerMediumMediaBottom(context)
            NativeAdType.MediumMediaLeft -> ShimmerMediumMediaLeft(context)
            NativeAdType.MediumMediaRight -> ShimmerMediumMediaRight(context)
            NativeAdType.SmallPlain -> ShimmerSmall(context)
            NativeAdType.SmallIconLeft -> ShimmerSmallIconLeft(context)
            NativeAdType.SmallIconRight -> ShimmerSmallIconRight(context)
            NativeAdType.SmallCtaTop -> ShimmerSmallCtaTop(context)
            NativeAdType.SmallCtaRight -> ShimmerSmallCtaRight(context)
        }
        // The same attach-then-bind order as the banner placeholder.
        addView(shimmer)
        shimmer.bindAd(nativeAdPlace)
    }

    // Collapsible banners are limited to the first recorded height.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (adLoaded && collapsible && collapsibleHeight > 0) {
            // Example: with collapsibleHeight 150, the container's height resolves to at most 150
            // px even if the banner would measure 400.
            val height_padding = MeasureSpec.makeMeasureSpec(collapsibleHeight, MeasureSpec.AT_MOST)
            super.onMeasure(widthMeasureSpec, height_padding)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The height is recorded only once, on the first size change with a non-zero height while
        // a collapsible banner is loaded.
        if (adLoaded && collapsible && (oldh > 0 || h > 0) && collapsibleHeight == 0) {
            // The previous height wins when there is one: a change from 300 to 120 records 300,
            // while a first layout from 0 to 120 records 120.
            if (oldh > 0) {
                collapsibleHeight = oldh
            } else {
                collapsibleHeight = h
            }
        }
    }

}
