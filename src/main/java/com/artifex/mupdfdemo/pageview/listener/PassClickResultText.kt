/*
 * A click result carrying text, dispatched to a visitor's visitText.
 */
package com.artifex.mupdfdemo.pageview.listener

class PassClickResultText(_changed: Boolean, val text: String) : PassClickResult(_changed) {
    override fun acceptVisitor(visitor: PassClickResultVisitor) {
        visitor.visitText(this)
    }
}
