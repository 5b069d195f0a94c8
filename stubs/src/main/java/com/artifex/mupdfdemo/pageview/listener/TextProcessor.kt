// Stand-in for the MuPDF viewer's TextProcessor (not to be had): takes a selection's words line by line.
package com.artifex.mupdfdemo.pageview.listener

import com.artifex.mupdfdemo.TextWord

interface TextProcessor {
    fun onStartLine()
    fun onWord(word: TextWord)
    fun onEndLine()
}
