/*
 * Tests the daily reminder: ReminderAlarm arms a ReminderReceiver broadcast in AlarmManager, the
 * receiver posts the notification and arms the next alarm, and BootReceiver arms it again after a
 * restart. Settings are written through AppPreferences beforehand, Robolectric's shadow alarm
 * manager is read through next(), and expected trigger times come from at(). Each test starts from
 * a fresh app, so untouched settings keep their defaults.
 */
package reminder;

import static app.ToolScreens.idle;
import static app.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import com.elnetra.base.receiver.BootReceiver;
import com.elnetra.base.receiver.ReminderReceiver;
import com.elnetra.featurefirst.splash.SplashActivity;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPendingIntent;
import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReminderTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The alarm and notification services the assertions inspect.
   */
  private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
  private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

  // From the start the splash arms the reminder (Robolectric keeps an alarm manager for each
  // context, and the splash sets it off the main thread on its own: the test sees the alarm's
  // pending intent); firing it posts the reminder, which opens the app (the splash, marked as from
  // the reminder), and sets the next one, 20:00 a day later (the schedule's defaults); after a boot
  // the alarm is set again.
  @Test public void theStartSetsTheReminderWhichPostsTheNotificationAndBootSetsItAgain() throws Exception {
    // Sets the content the reminder shows before the splash runs; the title assertion below
    // depends on it.
    new AppPreferences(app).setReminderContent(3);
    Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).setClassName(app, SplashActivity.class.getName())).setup();
    Intent reminder = new Intent(app, ReminderReceiver.class);
    // FLAG_NO_CREATE returns null unless a matching pending intent already exists, so this polls
    // for the splash's alarm without creating one.
    waitFor(() -> PendingIntent.getBroadcast(app, 1111222, reminder, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE) != null);
    assertTrue(new AppPreferences(app).getScheduledOnce());
    assertNotNull(notifications.getNotificationChannel("push_notification_channel_id"));

    // Calls the receiver directly, as the alarm firing would.
    new ReminderReceiver().onReceive(app, reminder);
    waitFor(() -> notifications.getActiveNotifications().length == 1);
    Notification shown = notifications.getActiveNotifications()[0].getNotification();
    assertEquals("Scan a document", shown.extras.getString(Notification.EXTRA_TITLE));
    ShadowPendingIntent opens = shadowOf(shown.contentIntent);
    assertTrue(opens.isActivityIntent());
    assertEquals(SplashActivity.class.getName(), opens.getSavedIntent().getComponent().getClassName());
    assertTrue(opens.getSavedIntent().getBooleanExtra("EXTRA_SCHEDULE_DAILY_NOTIFICATION", false));
    // The next alarm is today at 20:00 plus one day.
    assertEquals(at(20, 0, 1), next().getTriggerAtMs());

    // Cancelling with the same pending intent clears the alarm, so the one after the boot
    // broadcast is newly set.
    alarms.cancel(ReminderAlarm.INSTANCE.getReminderPendingIntent(app));
    assertNull(next());
    new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    assertEquals(at(20, 0, 1), next().getTriggerAtMs());
  }

  // The first alarm is the reminder time plus the first delay in days, later ones the time plus
  // the repeat delay; with reminders off, or disabled, nothing is set.
  @Test public void reminderTimeRule() {
    AppPreferences prefs = new AppPreferences(app);
    prefs.setReminderHour(9);
    prefs.setReminderMinute(30);
    prefs.setFirstDelayDays(2);
    prefs.setRepeatDelayDays(3);
    // Reminders are not enabled yet, so nothing is scheduled.
    ReminderAlarm.INSTANCE.scheduleReminder(app);
    assertNull(next());

    prefs.setReminderEnabled(true);
    prefs.setDisabled(true);
    ReminderAlarm.INSTANCE.scheduleReminder(app);
    assertNull(next());

    prefs.setDisabled(false);
    ReminderAlarm.INSTANCE.scheduleReminder(app);
    // The first alarm is today at 9:30 plus the first delay of 2 days, even when 9:30 has already
    // passed today.
    assertEquals(at(9, 30, 2), next().getTriggerAtMs());
    ReminderAlarm.INSTANCE.scheduleReminder(app);
    // A second call counts as a later alarm: 9:30 plus the repeat delay of 3 days.
    assertEquals(at(9, 30, 3), next().getTriggerAtMs());
  }

  // A premium user gets no reminder, but the next alarm is still set; boot sets none for them.
  @Test public void premiumUserGetsNoReminder() throws Exception {
    AppPreferences prefs = new AppPreferences(app);
    prefs.setReminderEnabled(true);
    prefs.setUserPaidToRemoveAds(true);
    new ReminderReceiver().onReceive(app, new Intent(app, ReminderReceiver.class));
    // Lets any posted work run, so the empty notification list is not just an early read.
    for (int i = 0; i < 10; i++) idle();
    assertEquals(0, notifications.getActiveNotifications().length);
    // Even for a premium user the next alarm is set, at the default 20:00 a day later.
    assertEquals(at(20, 0, 1), next().getTriggerAtMs());

    alarms.cancel(ReminderAlarm.INSTANCE.getReminderPendingIntent(app));
    new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    assertNull(next());
  }

  private ScheduledAlarm next() {
    // Robolectric's next scheduled alarm, or null when none is set.
    return shadowOf(alarms).getNextScheduledAlarm();
  }

  /** Today at hour:minute, days later. */
  private static long at(int hour, int minute, int days) {
    // Starts from now and replaces the time of day; at(20, 0, 1) called at 08:15 gives
    // 20:00:00.000 the next day, and Calendar.add carries over month ends.
    Calendar c = Calendar.getInstance();
    c.set(Calendar.HOUR_OF_DAY, hour);
    c.set(Calendar.MINUTE, minute);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    c.add(Calendar.DAY_OF_MONTH, days);
    return c.getTimeInMillis();
  }
}
