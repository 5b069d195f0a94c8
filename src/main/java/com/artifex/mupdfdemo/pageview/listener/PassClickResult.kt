/*
 * A click result with a changed flag; this base class ignores visitors.
 */
package com.artifex.mupdfdemo.pageview.listener

open class PassClickResult(val changed: Boolean) {
    open fun acceptVisitor(visitor: PassClickResultVisitor) {

    }
}
