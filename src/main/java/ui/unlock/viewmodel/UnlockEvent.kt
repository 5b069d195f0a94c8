/*
 * A sealed event type whose only case, Back, is a single object compared by identity.
 */
package ui.unlock.viewmodel

import base.BindingBase

/** Navigation events of the unlock flow, handled by [unlock.UnlockFlowFragment]. */
sealed class UnlockEvent : BindingBase {
    object Back : UnlockEvent()
}
