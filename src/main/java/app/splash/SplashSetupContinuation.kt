/*
 * Runs splash-time setup in three steps. On API 26+ it registers a notification channel with
 * vibration and lights. It then copies a daily reminder schedule into appSettings and, on API 25+,
 * publishes one dynamic launcher shortcut. The schedule comes from the provider's
 * getConfigScheduleDaily, or from loadScheduleDailyConfig for the region tier when that returns
 * null. Both branches write the same six settings and use the same scheduling rule, and
 * reminderScheduled is set before ReminderAlarm.scheduleReminder, so a later run that sees it set
 * skips scheduling.
 */
package app.splash

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.util.Log
import app.remoteconfig.AdConfigProvider
import app.resid.DrawableIds
import app.resid.StringResources
import app.screen2.AdSource
import android.content.pm.ShortcutInfo
import ba.ActivityLauncher
import com.elnetra.featurefirst.splash.SplashActivity
import heartbeat.NotificationHelper
import reminder.ReminderAlarm

internal suspend fun SplashActivity.splashSetupContinuation() {
    // Only the helper's context is used below, for the channel strings and the
    // NotificationManager.
    val appNotificationHelper =
        (this as SplashActivity).notificationHelper.value
                // NotificationChannel exists only from API 26, so older devices skip channel
                // creation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val context = appNotificationHelper.context

                    val name: String = context.getString(StringResources.notification_channel_name)

                    val channel: NotificationChannel = NotificationHelper.createChannel(name)

                    val description: String = context.getString(StringResources.notification_channel_description)

                    channel.description = description

                    NotificationHelper.enableVibration(channel)

                    NotificationHelper.enableLights(channel)

                    val notificationManager = context.getSystemService(NotificationManager::class.java)

                    // The !! throws if no NotificationManager is returned. Creating a channel
                    // whose id already exists updates its name and description instead of adding a
                    // second one.
                    notificationManager!!.createNotificationChannel(channel)
                }
                // The cast throws ClassCastException when remoteConfig is not an AdConfigProvider.
                val provider = remoteConfig as AdConfigProvider

                val schedule =
                    provider.getConfigScheduleDaily()
                if (schedule != null) {
                    appSettings.firstDelayDays = schedule.dayOffset
                    appSettings.isReminderEnabled = schedule.enabled
                    appSettings.reminderHour = schedule.startHour
                    appSettings.reminderMinute = schedule.startMinute
                    appSettings.scheduleEndHour = schedule.endHour
                    appSettings.scheduleEndMinute = schedule.endMinute
                    // Scheduling needs all three conditions: not yet scheduled, a dayOffset of 0
                    // or more, and the reminder enabled. Example: with dayOffset 0, enabled true
                    // and reminderScheduled false, the reminder is scheduled once and the flag is
                    // set; with dayOffset -1, the settings are written but nothing is scheduled.
                    if (!appSettings.reminderScheduled && schedule.dayOffset >= 0 && appSettings.isReminderEnabled) {
                        appSettings.reminderScheduled = true
                        ReminderAlarm.scheduleReminder(this)
                    }
                } else {
                    // Nếu không có cache, lấy từ local lần đầu
                    val localSchedule = provider.loadScheduleDailyConfig(provider.getRegionTier())
                    Log.e("ALO", "getConfigScheduleDaily")
                    // The local default is written to the same fields and checked with the same
                    // rule as the value above.
                    appSettings.firstDelayDays = localSchedule.dayOffset
                    appSettings.isReminderEnabled = localSchedule.enabled
                    appSettings.reminderHour = localSchedule.startHour
                    appSettings.reminderMinute = localSchedule.startMinute
                    appSettings.scheduleEndHour = localSchedule.endHour
                    appSettings.scheduleEndMinute = localSchedule.endMinute
                    if (!appSettings.reminderScheduled && localSchedule.dayOffset >= 0 && appSettings.isReminderEnabled) {
                        appSettings.reminderScheduled = true
                        ReminderAlarm.scheduleReminder(this)
                    }
                }
                // ShortcutManager exists only from API 25.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    try {
                        val shortcutManager =
                            getSystemService(ShortcutManager::class.java)
                        val screenAppForRemote = AdSource.None
                        val uninstallShortcut = ShortcutInfo.Builder(this, "Uninstall")
                            .setShortLabel(getString(StringResources.all_uninstall))
                            .setLongLabel(getString(StringResources.all_uninstall))
                            .setIcon(Icon.createWithResource(this, DrawableIds.ic_uninstall))
                            .setIntent(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    null,
                                    this,
                                    ActivityLauncher.targetActivity
                                )
                                    .apply {
                                        val bundle = Bundle()
                                        bundle.putString("KEY_SHORTCUT_TARGET_SCREEN", "Uninstall")
                                        // CLEAR_TASK with NEW_TASK clears the app's existing task,
                                        // so the shortcut starts the target as the root of a fresh
                                        // task.
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        putExtras(bundle)
                                    }
                            )
                            .build()

                        // With no ShortcutManager, nothing is published. setDynamicShortcuts
                        // replaces all dynamic shortcuts with this one-item list, so repeated runs
                        // keep a single entry, and any exception here is swallowed.
                        if (shortcutManager != null) {
                            shortcutManager.setDynamicShortcuts(listOf(uninstallShortcut))
                        }
                    } catch (ignored: Exception) {
                    }
                }

}
