/*
 * Gives the shimmer placeholders one way to size themselves from a NativeAdPlace. bindAd forwards
 * to bindContent, which subclasses override to pass their own views to bindViews. Only the values
 * the place sets are applied. Any view given as null is skipped, so one method serves layouts with
 * or without an icon, button or media.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import app.state.NativeAdPlace
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import utils.applyMargins

/**
 * Base of the shimmer placeholders that stand in an ad place while its ad loads. Each keeps the
 * place's margins and sizes, so the ad takes the same room when it comes.
 */
abstract class BaseShimmerBannerNative : MaterialCardView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** Sizes the placeholder for [place]. */
    open fun bindAd(place: NativeAdPlace) = bindContent(place)

    /**
     * Does nothing by default, so bindAd changes nothing for a placeholder that does not override
     * this.
     */
    open fun bindContent(nativeAdPlace: NativeAdPlace) = Unit

    /**
     * Margins are set only when layoutParams is a MarginLayoutParams, so a view that has no layout
     * params yet keeps its margins; a null place value keeps the layout's value.
     */
    fun bindViews(
        place: NativeAdPlace,
        container: MaterialCardView,
        icon: ShapeableImageView?,
        cta: MaterialButton?,
        primary: MaterialTextView?,
        body: MaterialTextView?,
        mediaContainer: MaterialCardView?,
    ) {
        (container.layoutParams as? MarginLayoutParams)
            ?.applyMargins(place.marginStart, place.marginEnd, place.marginTop, place.marginBottom, null, null)
        // The icon is made square: an iconSize of 48 sets both width and height to 48.
        place.iconSize?.let { size -> icon?.layoutParams?.apply { width = size; height = size } }
        place.ctaMinHeight?.let { cta?.minHeight = it }
        // The size is read as pixels (COMPLEX_UNIT_PX), not sp, so a value of 42 gives 42 px at
        // any font scale.
        place.primaryTextSize?.let { primary?.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
        place.bodyTextSize?.let { body?.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
        (mediaContainer?.layoutParams as? MarginLayoutParams)?.applyMargins(
            place.mediaMarginStart, place.mediaMarginEnd, place.mediaMarginTop, place.mediaMarginBottom,
            place.mediaTextStart, place.mediaTextEnd,
        )
    }
}
