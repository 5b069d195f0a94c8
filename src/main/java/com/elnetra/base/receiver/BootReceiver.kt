/*
 * For each broadcast received with a context, a non-premium user's reminder alarm is cancelled and
 * scheduled again, and setEnableNotificationAfterUpgrade(true) is stored. The intent is not
 * inspected, and premium users are left untouched.
 */
package com.elnetra.base.receiver

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import prefs.AppPreferences
import reminder.ReminderAlarm

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            val appManager = AppPreferences(it)
            if (!appManager.isPremium()) {
                val alarmManager = it.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.cancel(ReminderAlarm.getReminderPendingIntent(it))
                appManager.setEnableNotificationAfterUpgrade(true)
                ReminderAlarm.scheduleReminder(it)
            }
        }
    }
}
