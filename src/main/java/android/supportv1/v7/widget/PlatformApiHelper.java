/*
 * Static helpers that each make one call into newer framework APIs: creating and looking up a
 * notification channel under a shared ID, building an audio focus request for full gain,
 * registering an exported broadcast receiver, setting a configuration's color mode and configuring
 * text auto-sizing in pixels.
 */
package android.supportv1.v7.widget;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.util.TypedValue;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.oem.IPMiBroadcastReceiver;

/**
 * Static wrappers around newer platform APIs.
 */
public abstract class PlatformApiHelper {

    /**
     * The channel is only built here; it takes effect once passed to
     * NotificationManager.createNotificationChannel, after which getOfflineChannel can find it
     * under the same ID.
     */
    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel(
                NOTIFICATION_CHANNEL_ID, "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager mgr) {
        return mgr.getNotificationChannel(NOTIFICATION_CHANNEL_ID);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * With false, the system lowers this app's volume by itself when ducking instead of expecting
     * the app to pause.
     */
    public static AudioFocusRequest.Builder disablePauseWhenDucked(
            AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(false);
    }

    public static void hideBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void registerReceiverCompat(
            Context context, IPMiBroadcastReceiver mPMiBroadcastReceiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver.
        context.registerReceiver(mPMiBroadcastReceiver, filter, Context.RECEIVER_EXPORTED);
    }

    private static final String NOTIFICATION_CHANNEL_ID = "offline_notification_channel";

    public static void setColorMode(Configuration config, int mode) {
        config.colorMode = mode;
    }

    /**
     * All three sizes are read as pixels: 12, 48 and 2 mean 12px to 48px in 2px steps.
     */
    public static void setAutoSizeUniform(
            TextView textView, int autoSizeMinSize, int autoSizeMaxSize, int autoSizeStepGranularity) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(
                autoSizeMinSize,
                autoSizeMaxSize,
                autoSizeStepGranularity,
                TypedValue.COMPLEX_UNIT_PX);
    }

    public static void setAutoSizePresets(TextView textView, int[] presetSizes) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, TypedValue.COMPLEX_UNIT_PX);
    }
}
