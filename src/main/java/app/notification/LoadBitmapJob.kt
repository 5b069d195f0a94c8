/*
 * Draws the large notification drawable into a bitmap at its intrinsic size, using the helper's
 * context; when getDrawable gives null, so does invoke.
 */
package app.notification

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.resources.R

/** The large image of the push notification ([PushNotificationJob]), read from the app's resources. */
class LoadBitmapJob(private val helper: NotificationHelper) {
    operator fun invoke(): Bitmap? =
        ContextCompat.getDrawable(helper.context, R.drawable.ic_notification_large)?.toBitmap()
}
