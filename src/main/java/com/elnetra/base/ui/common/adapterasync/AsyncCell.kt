/*
 * A FrameLayout base that every constructor sizes to the parent's full width and to its content's
 * height, then marks as having no cell layout by setting cellLayoutId to -1.
 */
package com.elnetra.base.ui.common.adapterasync

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

open class AsyncCell : FrameLayout {

    constructor(context: Context) : super(context, null, 0, 0) {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        this.cellLayoutId = -1
        ArrayList<Any>()

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        cellLayoutId = -1
        ArrayList<Any>()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        cellLayoutId = -1

        ArrayList<Any>()
    }

    /**
     * Kotlin runs this initializer before any secondary constructor body, so it is always
     * overwritten. A newly built cell therefore reads -1, never 0.
     */
    var cellLayoutId: Int = 0
}
