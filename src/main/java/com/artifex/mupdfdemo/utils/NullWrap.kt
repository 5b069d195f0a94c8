/*
 * Extensions that replace a null Boolean, String, Long, Int or Float with false, an empty string
 * or zero.
 */
package com.artifex.mupdfdemo.utils

fun Boolean?.value(): Boolean {
    return this ?: false
}

fun String?.value(): String {
    return this ?: ""
}

fun Long?.value(): Long {
    return this ?: 0L
}

fun Int?.value(): Int {
    return this ?: 0
}

fun Float?.value(): Float {
    return this ?: 0f
}
