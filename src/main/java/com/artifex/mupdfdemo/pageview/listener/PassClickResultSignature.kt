/*
 * A click result that dispatches to the visitor's visitSignature and hands the changed flag to its
 * base class.
 */
package com.artifex.mupdfdemo.pageview.listener

class PassClickResultSignature(_changed: Boolean) : PassClickResult(_changed) {
    override fun acceptVisitor(visitor: PassClickResultVisitor) {
        visitor.visitSignature(this)
    }
}
