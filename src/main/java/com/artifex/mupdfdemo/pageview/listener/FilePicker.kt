/*
 * Hands itself to a support object to pick a file; the chosen Uri arrives through onPick.
 */
package com.artifex.mupdfdemo.pageview.listener

import android.net.Uri

abstract class FilePicker(private val support: FilePickerSupport) {
    fun pick() {
        support.performPickFor(picker = this)
    }

    abstract fun onPick(uri: Uri)

    interface FilePickerSupport {
        fun performPickFor(picker: FilePicker)
    }
}
