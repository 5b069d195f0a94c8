/*
 * A visitor with one handler per click result kind, called from the results' acceptVisitor
 * overrides.
 */
package com.artifex.mupdfdemo.pageview.listener

abstract class PassClickResultVisitor {

    abstract fun visitChoice(result: PassClickResultChoice)

    abstract fun visitSignature(result: PassClickResultSignature)

    abstract fun visitText(result: PassClickResultText)
}
