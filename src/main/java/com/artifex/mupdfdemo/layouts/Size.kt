package com.artifex.mupdfdemo.layouts

/**
 * A width and a height in pixels.
 */
class Size(var width: Int = 0, var height: Int = 0)
