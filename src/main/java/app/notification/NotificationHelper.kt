package app.notification

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * Injectable helper class for notification-related utilities.
 * 
 * Provides:
 * - Coroutine scope on the main dispatcher
 * - Platform-specific PendingIntent flags
 */
class NotificationHelper @Inject constructor(
    @ApplicationContext val context: Context
) {
    
    /**
     * SupervisorJob keeps one failing child from cancelling the others; nothing here cancels this
     * scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    
    /**
     * Platform-specific PendingIntent flags.
     */
    val pendingIntentFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // From API 31 a mutability flag is required, so immutability is chosen there.
        PendingIntent.FLAG_IMMUTABLE
    } else {
        // Below API 31 existing intents get their extras replaced instead.
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    /** Shows the push notification of [title] and [details] that opens [pendingIntent] ([PushNotificationJob]). */
    suspend fun sendPushNotification(title: String?, details: String?, pendingIntent: PendingIntent) {
        PushNotificationJob(this, Ref.ObjectRef<String?>().apply { element = title }, Ref.ObjectRef<String?>().apply { element = details }, pendingIntent)()
    }

    companion object
}
