package com.elnetra.base

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.util.Log
import android.webkit.WebView
import resources.ResourceLookup
import com.bumptech.glide.RequestManager
import app.metrics.FrameSink
import app.metrics.StartupSink
import app.resources.FacebookSdkInitLauncher
import app.screen2.AdSource
import app.startup2.StartupTimeObserver
import com.booking.perfsuite.startup.AppStartTimeProvider
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import perf.FrameMetricsTracker

open class BaseApp : Application() {
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        super.onCreate()
        ResourceLookup.init(this)
        // ActivityViews.init(this) and the IapNavigationAction below start hooks of shrunk libraries
        // that cannot be built here (see README).
        // Runs on the main dispatcher under a SupervisorJob, so a failure here does not cancel
        // other appScope work.
        appScope.launch { FacebookSdkInitLauncher(this@BaseApp)() }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            // WebView forbids sharing one data directory across processes, so secondary processes
            // get a suffix named after their process.
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        val listener = StartupSink
        // Startup time is only tracked when the process starts in the foreground.
        val processInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(processInfo)
        // importance is read from getMyMemoryState; background starts register no startup
        // observer.
        if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            val uptimeMillis = SystemClock.uptimeMillis()
            val startUptimeMillis = Process.getStartUptimeMillis()
            // A process start older than a minute falls back to the provider's recorded time.
            val startDispatchUptimeMillis =
                if (uptimeMillis - startUptimeMillis > 60000L) {
                    AppStartTimeProvider.appStartUptimeMillis
                } else {
                    startUptimeMillis
                }
            registerActivityLifecycleCallbacks(
                StartupTimeObserver(this, startDispatchUptimeMillis, perfLogger = listener)
            )
        }

        registerActivityLifecycleCallbacks(
            FrameMetricsTracker(FrameSink)
        )

    }

    /**
     * Final so subclasses cannot change how caches are released under memory pressure.
     */
    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        when (level) {
            // MODERATE only asks Glide to trim; COMPLETE empties its memory cache.
            ComponentCallbacks2.TRIM_MEMORY_MODERATE -> {
                Log.e("FUCK", "App TRIM_MEMORY_MODERATE")
                (Glide.with(this) as RequestManager).onLowMemory()
            }
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> {
                Log.e("FUCK", "App clearMemory")
                // Clear image cache memory and free up mobile memory; this must run on the main thread.
                val glide = Glide.get(this)
                glide.clearMemory()
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Writable only within this module.
         */
        var isInitialized = false
            internal set

        @JvmField
        var ready = false

        val isEnabled = true

        @JvmField
        var startTimeMillis = 0L

        @JvmField
        var startScreen = AdSource.Splash

        var isColdStart = false

        var isClearing = false

        /** True while the version-2 screens are in use; their lists load the same way. */
        var isVersion2 = false

        /** Hides the set/remove password action of the file options sheet while set. */
        var isRestricted = false

        @JvmField
        internal var background = false
        internal var activityCount = 0
    }
}
