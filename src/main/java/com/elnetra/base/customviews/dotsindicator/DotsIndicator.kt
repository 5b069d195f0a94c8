/*
 * Lays out dots in a horizontal row and keeps the current page's dot selected, following a
 * ViewPager2 once one is set.
 */
package com.elnetra.base.customviews.dotsindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.elnetra.base.R

/**
 * A row of page dots; the dot of the current page is the selected one. The dots are either
 * declared in the layout as children or made for the pages of a pager by [setViewPager].
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    /** One dot for each page of [pager], following its current page. */
    fun setViewPager(pager: ViewPager2) {
        // Clears earlier dots first, so a second call leaves one dot per page and not two.
        removeAllViews()
        val size = resources.getDimensionPixelSize(R.dimen.intro_dot_size)
        val margin = resources.getDimensionPixelSize(R.dimen.intro_dot_margin)
        // With no adapter the count is 0 and the row stays empty; with three pages it gets three
        // square dots of intro_dot_size, each with intro_dot_margin on its left and right.
        repeat(pager.adapter?.itemCount ?: 0) {
            addView(
                View(context).apply { setBackgroundResource(R.drawable.bg_intro_dot) },
                LayoutParams(size, size).apply { setMargins(margin, 0, margin, 0) },
            )
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelection(position)
            }
        })
        // Marks the pager's current page now instead of waiting for the first page change.
        setSelection(pager.currentItem)
    }

    /** Marks the dot at [position] (from 0) as the current one. */
    fun setSelection(position: Int) {
        // A position outside 0 until childCount leaves every dot unselected; with three dots,
        // position 1 selects only the middle one.
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
    }
}
