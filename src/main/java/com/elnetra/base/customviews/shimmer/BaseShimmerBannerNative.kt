package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import app.resid.ColorRes
import app.resid.DimenRes
import app.state.NativeAdPlace
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import utils.applyMargins
import utils.createShapeAppearanceModel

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

    open fun bindContent(nativeAdPlace: NativeAdPlace) = Unit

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
        place.iconSize?.let { size -> icon?.layoutParams?.apply { width = size; height = size } }
        place.ctaMinHeight?.let { cta?.minHeight = it }
        place.primaryTextSize?.let { primary?.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
        place.bodyTextSize?.let { body?.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
        (mediaContainer?.layoutParams as? MarginLayoutParams)?.applyMargins(
            place.mediaMarginStart, place.mediaMarginEnd, place.mediaMarginTop, place.mediaMarginBottom,
            place.mediaTextStart, place.mediaTextEnd,
        )
    }

    /** The frame of the small and medium ad views: 1dp elevation and stroke, 8dp margins. */
    fun setupDefaultSmallMedium() {
        cardElevation = resources.getDimensionPixelSize(DimenRes._1dp).toFloat()
        setCardBackgroundColor(ColorStateList.valueOf(context.getColor(ColorRes.native_background)))
        shapeAppearanceModel = context.createShapeAppearanceModel(
            paramTopLeft = resources.getDimensionPixelSize(DimenRes._4dp),
        )
        strokeWidth = resources.getDimensionPixelSize(DimenRes._1dp)
        setStrokeColor(ColorStateList.valueOf(context.getColor(ColorRes.native_stroke_color)))
        val margin = resources.getDimensionPixelSize(DimenRes._8dp)
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).also {
            it.marginStart = margin
            it.marginEnd = margin
            it.bottomMargin = margin
            it.topMargin = margin
        }
    }
}
