/*
 * Acts as a TextProcessor that paints highlights: each line's words are merged into one box, which
 * is drawn at the page scale with the view's search paint when the line ends.
 */
package com.artifex.mupdfdemo.pageview

import android.graphics.Canvas
import android.graphics.RectF

import com.artifex.mupdfdemo.TextWord
import com.artifex.mupdfdemo.pageview.listener.TextProcessor

/**
 * Draws one highlight rectangle per line around the words passed to it.
 */
internal class HighlightTextProcessor(
    private val canvas: Canvas,
    private val scale: Float,
    private val view: PageView
) : TextProcessor {

    lateinit var rect: RectF

    override fun onStartLine() {
        rect = RectF()
    }

    override fun onWord(word: TextWord) {
        // Android's union copies the first word into the empty starting rect instead of stretching
        // it out to the origin.
        rect.union(word)
    }

    override fun onEndLine() {
        if (!rect.isEmpty) {
            canvas.drawRect(
                rect.left * scale,
                rect.top * scale,
                rect.right * scale,
                rect.bottom * scale,
                view.getSearchPaint()
            )
        }
    }
}
