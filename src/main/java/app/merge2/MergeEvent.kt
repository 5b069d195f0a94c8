/*
 * Back is the event MergeViewModel sends from its handleEvent hook.
 */
package app.merge2

import base.BindingBase

/** Navigation events of the merge flow, handled by [MergeHostFragment]. */
sealed class MergeEvent : BindingBase {
    object Back : MergeEvent()
    object Navigate : MergeEvent()
}
