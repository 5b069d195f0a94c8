/*
 * Back is a singleton, so LockFlowFragment matches it by identity.
 */
package lock

import base.BindingBase

/** Navigation events of the lock flow, handled by [LockFlowFragment]. */
sealed class LockState : BindingBase {
    object Back : LockState()
}
