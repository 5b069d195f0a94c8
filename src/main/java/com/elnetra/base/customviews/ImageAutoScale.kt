/*
 * An image view whose measured height is its measured width times a ratio, whatever height the
 * parent asks for. The ratio comes from the heightPerWidth XML attribute, defaulting to 1, when
 * the view is inflated with attributes. The one-argument constructor leaves it at 0, which
 * measures to zero height unless it is set in code.
 */
package com.elnetra.base.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.elnetra.base.R

open class ImageAutoScale : AppCompatImageView {

    var heightPerWidth: Float = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val t = context.obtainStyledAttributes(attrs, R.styleable.ImageAutoScale)
        try {
            heightPerWidth = t.getFloat(R.styleable.ImageAutoScale_heightPerWidth, 1f)
        } finally {
            // Recycling in finally returns the TypedArray even when reading the attribute throws.
            t.recycle()
        }
    }

    // Height follows the measured width scaled by heightPerWidth.
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Example: width 300 with ratio 0.75 gives height 225; toInt drops any fraction, so 0.333
        // on width 100 gives 33.
        val height = (width * heightPerWidth).toInt()
        setMeasuredDimension(width, height)
    }
}
