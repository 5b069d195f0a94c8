package com.elnetra.base.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

open class SquareShapeableImageView : ShapeableImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    // The width spec is used for both dimensions to keep the view square.
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is ignored. Passing the width spec for both makes the image as tall as
        // it is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
