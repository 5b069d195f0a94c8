/*
 * A click result carrying option lists; accepting a visitor dispatches to visitChoice with this
 * object.
 */
package com.artifex.mupdfdemo.pageview.listener

class PassClickResultChoice(_changed: Boolean, val options: Array<String>, val selected: Array<String>) : PassClickResult(_changed) {

    override fun acceptVisitor(visitor: PassClickResultVisitor) {
        visitor.visitChoice(this)
    }
}
