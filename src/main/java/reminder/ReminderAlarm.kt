/*
 * Schedules a single reminder broadcast to ReminderReceiver at the preferred hour and minute,
 * pushed forward by a first or repeat delay in days. Each call sets one alarm. The PendingIntent
 * is rebuilt with the same request code, so a new schedule replaces the earlier alarm.
 */
package reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.elnetra.base.receiver.ReminderReceiver
import java.util.Calendar
import prefs.AppPreferences

object ReminderAlarm {
    fun getReminderPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context.applicationContext, ReminderReceiver::class.java)
        return PendingIntent.getBroadcast(
            context.applicationContext,
            1111222,
            intent,
            PendingIntent.FLAG_MUTABLE,
        )
    }

    fun scheduleReminder(context: Context) {
        val prefs = AppPreferences(context)
        if (prefs.isDisabled || !prefs.isReminderEnabled) return

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val calendar = Calendar.getInstance()
        // The calendar starts from today. For example, 09:30 with firstDelayDays 1 fires tomorrow
        // at 09:30, whether or not today's time has passed.
        calendar.set(Calendar.HOUR_OF_DAY, prefs.reminderHour)
        calendar.set(Calendar.MINUTE, prefs.reminderMinute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val hasScheduledOnce = prefs.scheduledOnce
        if (!hasScheduledOnce) {
            // Lần đầu: cộng thêm số ngày trễ ban đầu
            prefs.scheduledOnce = true
            calendar.add(Calendar.DAY_OF_MONTH, prefs.firstDelayDays)
        } else {
            // Chuẩn bị cho lần lặp tiếp theo
            calendar.add(Calendar.DAY_OF_MONTH, prefs.repeatDelayDays)
        }

        // This alarm can fire in Doze but is inexact and does not repeat.
        alarmManager.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            getReminderPendingIntent(context),
        )
    }
}
