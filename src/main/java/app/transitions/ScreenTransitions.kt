/*
 * Chooses fragment-transaction animations by screen type. A DETAIL screen gets the fragment
 * library's open animators for enter and exit, and its close animators when the transaction is
 * popped.
 */
package app.transitions

import androidx.fragment.R
import androidx.fragment.app.FragmentTransaction
import app.coroutines.ScreenType

/** The animations of a fragment transaction that brings a screen in, by the kind of screen. */
object ScreenTransitions {

    fun setAnimations(transaction: FragmentTransaction, type: ScreenType) {
        when (type) {
            ScreenType.DETAIL -> transaction.setCustomAnimations(
                R.animator.fragment_open_enter,
                R.animator.fragment_open_exit,
                R.animator.fragment_close_enter,
                R.animator.fragment_close_exit,
            )
        }
    }
}
