/*
 * Draws a row of five star slots from a fractional rating, using full and half star drawables.
 * setStars clamps the value into [4.5, 5] and invalidates the view. onDraw then walks the five
 * slots from left to right, subtracting one from the rating per slot. onMeasure reports a fixed
 * size that fits five stars. Until setStars is called the rating stays 0, so no star is drawn.
 */
package com.elnetra.featuremain.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import resources.R

class StarRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var starRating = 0F
    private val fullStarDrawable: Drawable? by lazy { context.getDrawable(R.drawable.ic_star_full) }
    private val halfStarDrawable: Drawable? by lazy { context.getDrawable(R.drawable.ic_star_half) }
    private val starSize: Int by lazy { resources.getDimensionPixelSize(R.dimen.star_size) }
    private val starMargin: Int by lazy { resources.getDimensionPixelSize(R.dimen.star_margin) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var leftPadding = 0f
        // Each slot gets a full star while the remainder is at least 1, a half star for any
        // fraction above 0, and nothing once it reaches 0; for example, 4.5 gives four full stars
        // and one half star, and 5 gives five full stars.
        var star = starRating

        for (i in 0..4) {
            val drawable = when {
                star >= 1 -> fullStarDrawable
                star > 0 -> halfStarDrawable
                else -> null
            }

            drawable?.run {
                setBounds(leftPadding.toInt(), 0, (starSize + leftPadding).toInt(), starSize)
                draw(canvas)
            }

            leftPadding += starSize + starMargin
            star--
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The requested specs are ignored: the width is five stars plus the four gaps between
        // them, e.g. 5*(16+4)-4 = 96 px if star_size were 16 px and star_margin 4 px.
        setMeasuredDimension(5 * (starSize + starMargin) - starMargin, starSize)
    }

    fun setStars(numberOfStars: Float) {
        // clamps numberOfStars to the range [4.5, 5]
        starRating = when {
            numberOfStars < 4.5 -> 4.5F
            numberOfStars > 5 -> 5.0F
            else -> numberOfStars
        }
        invalidate()
    }

    companion object {
        private const val DEFAULT_ATTR_VALUE = 0
    }
}
