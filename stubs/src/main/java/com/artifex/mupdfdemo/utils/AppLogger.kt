// Stand-in for the MuPDF viewer's AppLogger (not to be had): debug and error lines to the Android log.
package com.artifex.mupdfdemo.utils

import android.util.Log

object AppLogger {
    private const val TAG = "MuPDF"

    fun d(message: String) = d(TAG, message)

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun e(message: String) = e(TAG, message)

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
