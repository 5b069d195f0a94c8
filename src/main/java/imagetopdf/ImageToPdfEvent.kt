/*
 * Back and Detail are singletons carrying no data, so handlers match them by identity.
 */
package imagetopdf

import base.BindingBase

/** Navigation events of the image-to-PDF flow, handled by [ImageToPdfHostFragment]. */
sealed class ImageToPdfEvent : BindingBase {
    object Back : ImageToPdfEvent()
    object Detail : ImageToPdfEvent()
}
