/*
 * Runs when the reminder alarm fires. For non-premium users, it picks one of ten title and body
 * string pairs, builds a PendingIntent that opens the launcher's target activity with a boolean
 * extra, and posts the notification from a coroutine. With any non-null context, the next reminder
 * is scheduled afterwards.
 */
package com.elnetra.base.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ba.ActivityLauncher
import app.resid.StringResources
import app.notification.NotificationHelper
import kotlinx.coroutines.launch
import prefs.AppPreferences
import reminder.ReminderAlarm

class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            val helper = NotificationHelper(it)
            val appManager = AppPreferences(helper.context)
            // The notify label lets an unknown content index leave only this block, so the next
            // reminder below is still scheduled.
            if (!appManager.isPremium()) run notify@{
                var title: String
                var details: String
                // A stored content index of 0 means a random one is picked
                val pos = appManager.reminderContent.takeIf { pos -> pos != 0 } ?: (1..9).random()
                with(helper.context) {
                    // Random picks cover only 1 to 9, so pair 10 appears only when it is stored. A
                    // stored 11 or a negative value matches else and skips the notification.
                    when (pos) {
                        1 -> getString(StringResources.s_d_t_1) to getString(StringResources.s_d_d_1)
                        2 -> getString(StringResources.s_d_t_2) to getString(StringResources.s_d_d_2)
                        3 -> getString(StringResources.s_d_t_3) to getString(StringResources.s_d_d_3)
                        4 -> getString(StringResources.s_d_t_4) to getString(StringResources.s_d_d_4)
                        5 -> getString(StringResources.s_d_t_5) to getString(StringResources.s_d_d_5)
                        6 -> getString(StringResources.s_d_t_6) to getString(StringResources.s_d_d_6)
                        7 -> getString(StringResources.s_d_t_7) to getString(StringResources.s_d_d_7)
                        8 -> getString(StringResources.s_d_t_8) to getString(StringResources.s_d_d_8)
                        9 -> getString(StringResources.s_d_t_9) to getString(StringResources.s_d_d_9)
                        10 -> getString(StringResources.s_d_t_10) to getString(StringResources.s_d_d_10)
                        else -> return@notify
                    }
                }.apply {
                    // apply runs exactly once, and the else branch has already returned, so both
                    // vars are definitely assigned before the coroutine reads them.
                    title = first
                    details = second
                }

                val intent = Intent(Intent.ACTION_VIEW, null, helper.context, ActivityLauncher.targetActivity)
                intent.putExtras(
                    Bundle().apply {
                        putBoolean("EXTRA_SCHEDULE_DAILY_NOTIFICATION", true)
                    },
                )
                // NEW_TASK is required to start an activity from a receiver's context. CLEAR_TASK
                // replaces any task already open for it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // The fixed request code 114, with an equal intent, means every firing targets the
                // same PendingIntent.
                val pendingIntent =
                    PendingIntent.getActivity(
                        helper.context, 114, intent,
                        helper.pendingIntentFlags,
                    )

                // The notification is sent inside a coroutine on helper.scope, so onReceive may
                // return before it is posted.
                helper.scope.launch {
                    helper.sendPushNotification(
                        title = title,
                        details = details, pendingIntent = pendingIntent,
                    )
                }
            }
            // This runs for premium and non-premium users alike, so each firing schedules the next
            // one.
            ReminderAlarm.scheduleReminder(it)
        }
    }
}
