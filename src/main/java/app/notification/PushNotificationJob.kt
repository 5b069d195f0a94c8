package app.notification

import android.app.NotificationManager
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import app.resources.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Creates and displays a push notification with a loaded image.
 * 
 * Notification features:
 * - Image loaded off the main thread
 * - Maximum priority, ongoing alarm notification
 * - Brand color
 * - Sound, vibration, and lights
 */
class PushNotificationJob(
    private val helper: NotificationHelper,
    private val title: Ref.ObjectRef<String?>,
    private val text: Ref.ObjectRef<String?>,
    private val contentIntent: PendingIntent
) {
    suspend operator fun invoke() {
        // Load notification image on IO dispatcher
        val remoteImageBitmap = withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher because loading the bitmap may block.
            LoadBitmapJob(helper)()
        }
        
        // The channel must already exist on API 26 and up, or the notification is not shown.
        val notification = NotificationCompat.Builder(helper.context, "push_notification_channel_id")
            .run {
                // Notification content
                setContentTitle(title.element)
                // Title and text are read from the shared refs now, so later writes to them have
                // no effect here.
                setContentText(text.element)
                
                // Branding
                setSmallIcon(R.drawable.ic_notification_small)
                // Assumed to be null when the image fails to load, which leaves the notification
                // without a large icon.
                setLargeIcon(remoteImageBitmap)
                setColor(helper.context.getColor(R.color.colorPrimary))
                
                // User interaction
                setContentIntent(contentIntent)
                // Ongoing notifications cannot be swiped away by the user.
                setOngoing(true)
                
                // Alert behavior
                setPriority(NotificationCompat.PRIORITY_MAX)
                setDefaults(NotificationCompat.DEFAULT_ALL)  // Sound + vibration + lights
                // Priority and defaults apply only below API 26; on newer versions the channel's
                // importance governs alerts.
                setCategory(NotificationCompat.CATEGORY_ALARM)
                
                // The fixed id 33333 below makes each new push replace the one already shown.
                build()
            }
        
        // Display notification
        helper.context.getSystemService(NotificationManager::class.java)!!
            .notify(33333, notification)
    }
}
