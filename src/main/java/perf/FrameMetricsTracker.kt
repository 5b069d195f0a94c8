/*
 * Measures frame rendering per activity while it is visible and logs a summary on each pause. As
 * application lifecycle callbacks, it adds the activity to a shared FrameMetricsAggregator and
 * records an uptime start on start. On pause it resets the aggregator and buckets the frame
 * durations into total, slow and frozen counts plus foreground time. On stop it removes the
 * activity. Start times sit in a WeakHashMap, whose keys do not keep activities alive.
 */
package perf

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.SparseIntArray

import androidx.core.util.forEach

import androidx.core.app.FrameMetricsAggregator

import metrics.FrameSink

import java.util.WeakHashMap

internal class FrameMetricsTracker(
    private val sink: FrameSink
) : Application.ActivityLifecycleCallbacks {
    private val frameStats = FrameMetricsAggregator()
    private val startTimes = WeakHashMap<Activity, Long>()

    private fun getRenderingMetrics(
        durations: Array<out SparseIntArray?>
    ): RenderingMetrics? {
        // Index 0 holds total frame durations; a null or empty array yields no metrics.
        val frameDurations = durations.getOrNull(0)
        if (frameDurations == null || frameDurations.size() == 0) {
            return null
        }

        var totalFrames = 0L
        var slowFrames = 0L
        var frozenFrames = 0L
        var totalTime = 0L

        // Durations in ms: above 16 count as slow, above 700 as frozen, 5000 and more are skipped
        frameDurations.forEach { duration, frames ->
            if (duration < 0 || duration >= 5000) {
                // Acts like continue, dropping only this bucket.
                return@forEach
            }
            // The checks overlap: a 900 ms bucket with 2 frames adds 2 to frozen, 2 to slow, 1800
            // to totalTime and 2 to total.
            if (duration > 700) {
                frozenFrames += frames
            }
            if (duration > 16) {
                slowFrames += frames
                // Only frames over 16 ms add time, so 3 frames at 20 ms contribute 60 while 10 ms
                // frames contribute nothing.
                totalTime += (duration * frames).toLong()
            }
            totalFrames += frames.toLong()
        }

        // foregroundTimeMs stays null here; onActivityPaused fills it in through copy.
        return RenderingMetrics(
            totalFrames = totalFrames,
            slowFrames = slowFrames,
            frozenFrames = frozenFrames,
            totalFreezeTimeMs = totalTime,
            foregroundTimeMs = null
        )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // ignored
    }

    override fun onActivityStarted(activity: Activity) {
        // Pairs with the remove in onActivityStopped, bounding tracking to the started period.
        frameStats.add(activity)
        startTimes[activity] = SystemClock.uptimeMillis()
    }

    override fun onActivityResumed(activity: Activity) {
        // ignored
    }

    override fun onActivityPaused(activity: Activity) {
        run {
            // The buffer is swapped for a fresh one before the null check, so each pause reports
            // only frames since the last read.
            val durations = frameStats.reset()
            // With nothing collected, no log is written and the start time stays in the map.
            if (durations == null) {
                return@run
            }

            // remove both reads and clears the start, so a pause with no recorded start gives a
            // null foreground time.
            val startTime = startTimes.remove(activity)
            val foregroundTime = startTime?.let { SystemClock.uptimeMillis() - it }

            val activityName = activity::class.java.simpleName
            getRenderingMetrics(durations)
                ?.copy(foregroundTimeMs = foregroundTime)
                ?.also { Log.d("PerfSuite", "Frame metrics for [$activityName] are collected: $it") }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        try {
            // Any exception from remove is swallowed, so stopping never fails here.
            frameStats.remove(activity)
        } catch (ignored: Exception) {
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // ignored
    }

    override fun onActivityDestroyed(activity: Activity) {
        // ignored
    }
}
