/*
 * Turns a selection box into per-line word callbacks. Word boxes are first scaled into the box's
 * coordinates, lines whose first word overlaps the box vertically are kept, and each kept line is
 * cut horizontally by where the box's top and bottom edges fall. Each kept line gets one
 * onStartLine, onWord for every word in range, and one onEndLine.
 */
package com.artifex.mupdfdemo.pageview

import android.graphics.RectF

import com.artifex.mupdfdemo.TextWord
import com.artifex.mupdfdemo.pageview.listener.TextProcessor

import kotlin.math.max
import kotlin.math.min

/**
 * Picks the words of a page's text that fall inside a selection box and passes them,
 * line by line, to a [TextProcessor].
 */
internal class TextSelector(
    private val mText: Array<Array<TextWord>>?,
    private val mSelectBox: RectF?
) {
    fun select(textProcessor: TextProcessor, pageWidthScaleFactor: Float, pageHeightScaleFactor: Float) {
        if (mText == null || mSelectBox == null) return

        val lines: MutableList<List<TextWord>> = ArrayList()
        // Scaled copies leave the page text untouched; only w and the four edges are carried over.
        val scaledLines = mText.map { line ->
            line.map { word ->
                TextWord().also { scaledWord ->
                    scaledWord.w = word.w
                    scaledWord.left = word.left * pageWidthScaleFactor
                    scaledWord.top = word.top * pageHeightScaleFactor
                    scaledWord.right = word.right * pageWidthScaleFactor
                    scaledWord.bottom = word.bottom * pageHeightScaleFactor
                }
            }
        }

        for (line in scaledLines) {
            val firstWord = line.getOrNull(0) ?: return
            if (firstWord.bottom > mSelectBox.top && firstWord.top < mSelectBox.bottom) {
                lines.add(line)
            }
        }

        for (line in lines) {
            val firstWord = line.getOrNull(0) ?: return
            val topSelected = firstWord.top < mSelectBox.top
            val bottomSelected = firstWord.bottom > mSelectBox.bottom

            val start: Float
            val stop: Float
            // Example: box from top 100 to bottom 300, left 50, right 20. A line spanning 90 to
            // 110 keeps words from x 50 rightward, a line spanning 290 to 310 keeps words left of
            // 20, a line from 150 to 170 keeps every word, and a line from 90 to 310 keeps the
            // words between 20 and 50.
            when {
                topSelected && bottomSelected -> {
                    start = min(mSelectBox.left, mSelectBox.right)
                    stop = max(mSelectBox.left, mSelectBox.right)
                }
                topSelected -> {
                    start = mSelectBox.left
                    stop = Float.POSITIVE_INFINITY
                }
                bottomSelected -> {
                    start = Float.NEGATIVE_INFINITY
                    stop = mSelectBox.right
                }
                else -> {
                    start = Float.NEGATIVE_INFINITY
                    stop = Float.POSITIVE_INFINITY
                }
            }

            textProcessor.onStartLine()
            for (word in line) {
                // The overlap test is strict, so a word that only touches start or stop is left
                // out.
                if (word.right > start && word.left < stop) {
                    textProcessor.onWord(word)
                }
            }
            textProcessor.onEndLine()
        }
    }
}
