/*
 * Declares page callbacks: removeHQ, updateHQ with a bounding rectangle, search updates and dark
 * mode updates.
 */
package com.artifex.mupdfdemo.layouts

import android.view.View

interface PartialRenderingDocumentPage {
    fun removeHQ(view: View?)
    fun updateHQ(view: View?, left: Int, top: Int, right: Int, bottom: Int)
    fun onUpdateSearch(pos: Int, view: View)
    fun onUpdateDarkMode(isDarkMode: Boolean, view: View)
}
