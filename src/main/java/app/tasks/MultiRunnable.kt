/*
 * Runs one of several unrelated jobs on its target, chosen by kind, after casting the target to
 * the type that branch expects. Kind 0 finishes setting up the TransportManager and then drains
 * its queue of pending events into PairRunnable kind 0 tasks on the executor. Kind 1 builds emoji
 * metadata from a fetched font and reports it to the loader's callback under its lock. The
 * remaining kinds each do one short step: lifecycle events, a preferences commit, enqueuing a
 * task, invoking an action, removing a draw listener, or updating an event session under
 * CrashShield.
 */
package app.tasks

import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Trace

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import app.font.FontFileUtils
import app.font.TypefaceHelper

import callbacks.Action

import com.facebook.internal.k_2
import com.facebook.internal.l_2
import com.facebook.internal.n_2

import components.QueuedTask
import components.TaskOwner

import config.ConfigResolver
import config.LogSourceNameFlag

import emoji.FontMetadataLoader
import emoji.MetadataReader

import events.EventSession

import metadata.MetadataRepo

import profiling.SectionNames

import proto.AndroidApplicationInfo
import proto.ApplicationInfo

import queue.SerialQueue

import safety.CrashShield

import session.AppStateMonitor

import tracing.TraceSupport

import util.Rate

import views.OneShotDrawListener

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * The target must have the type the chosen kind casts to, or run throws ClassCastException; any
 * kind other than 0 to 7, including negative values, falls to the EventSession branch.
 */
class MultiRunnable(val target: Any?, val kind: Int) : Runnable {

    // Builds the emoji metadata from the downloaded font and reports the result to the loader's callback.
    private fun loadFontMetadata() {
        val fontRequestEmojiCompatConfig = target as FontMetadataLoader
        // When no callback is registered, the font is never fetched; the callback is checked again
        // under the same lock before reporting, because it can change while the font loads.
        synchronized(fontRequestEmojiCompatConfig.lock) {
            if (fontRequestEmojiCompatConfig.callback == null) {
                return
            }
        }
        try {
            val fontInfo = fontRequestEmojiCompatConfig.retrieveFontInfo()
            val resultCode = fontInfo.resultCode
            if (resultCode == 2) {
                synchronized(fontRequestEmojiCompatConfig.lock) {}
            }
            // Any non-zero result code throws here, so the catch below reports it to the callback
            // through onFailed.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // Each Trace.beginSection is paired with an endSection in a finally block, so the
            // trace sections stay balanced even when typeface or metadata creation throws.
            val metadataRepo = try {
                val traceMethod = TraceSupport.reflectedMethod
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = fontRequestEmojiCompatConfig.context
                val fonts = arrayOf(fontInfo)
                val typefaceImpl = TypefaceHelper.impl
                Trace.beginSection(SectionNames.resolve("TypefaceCompat.createFromFontInfo"))
                val typeface = try {
                    TypefaceHelper.impl.createFromFontInfo(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                val mapFontUri = FontFileUtils.mapFontUri(fontRequestEmojiCompatConfig.context, fontInfo.uri)
                // Both the mapped font file and the typeface are needed to build the MetadataRepo;
                // either being null becomes a failure that reaches onFailed.
                if (mapFontUri == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    MetadataRepo(typeface, MetadataReader.read(mapFontUri))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            synchronized(fontRequestEmojiCompatConfig.lock) {
                val callback = fontRequestEmojiCompatConfig.callback
                if (callback != null) {
                    callback.onLoaded(metadataRepo)
                }
            }
            // cleanUp runs once the result has been delivered, on both the success path and the
            // failure path.
            fontRequestEmojiCompatConfig.cleanUp()
        } catch (throwable: Throwable) {
            synchronized(fontRequestEmojiCompatConfig.lock) {
                val callback = fontRequestEmojiCompatConfig.callback
                if (callback != null) {
                    callback.onFailed(throwable)
                }
            }
            fontRequestEmojiCompatConfig.cleanUp()
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Finishes transport setup, then hands every event queued before it to the executor.
                val firebasePerformance = target as TransportManager
                val firebaseApp = firebasePerformance.firebaseApp
                // Ensures the app has not been deleted before its application context is read.
                firebaseApp.checkNotDeleted()
                val appContext = firebaseApp.applicationContext
                firebasePerformance.appContext = appContext
                firebasePerformance.packageName = appContext.packageName

                firebasePerformance.configResolver = ConfigResolver.getInstance()
                firebasePerformance.rateLimiter = RateLimiter(firebasePerformance.appContext, Rate(100L, 1L, TimeUnit.MINUTES))
                firebasePerformance.appStateMonitor = AppStateMonitor.getInstance()

                val transportLogger = LogTransport.logger

                val remoteConfigManager = firebasePerformance.configResolver
                val flags = LogSourceNameFlag.getInstance()
                // The remote value is a key into logSourceMap, with -1 as the default; a mapped
                // name is cached on the device and used, otherwise the cached name is used if one
                // is available, else "FIREPERF". For example, a remote key missing from the map
                // falls through to the device cache.
                val remoteLongValue = remoteConfigManager.remoteConfigManager.getRemoteConfigValueOrDefault("fpr_log_source", -1L)
                val stringValue = if (LogSourceNameFlag.logSourceMap.containsKey(remoteLongValue)) {
                    val logSourceName = LogSourceNameFlag.logSourceMap[remoteLongValue] as String?
                    if (logSourceName != null) {
                        remoteConfigManager.deviceCache.setValue("com.google.firebase.perf.LogSourceName", logSourceName)
                        logSourceName
                    } else {
                        val value = remoteConfigManager.getDeviceCacheString(flags)
                        if (value.isAvailable()) value.get() as String? else "FIREPERF"
                    }
                } else {
                    val value = remoteConfigManager.getDeviceCacheString(flags)
                    if (value.isAvailable()) value.get() as String? else "FIREPERF"
                }
                firebasePerformance.transport = LogTransport(firebasePerformance.transportFactoryProvider, stringValue)

                val appStateMonitor = firebasePerformance.appStateMonitor
                // Registration holds only a weak reference, so the monitor's callback list does
                // not by itself keep the instance reachable; the list is locked while adding.
                val reference = WeakReference(TransportManager.instance)
                synchronized(appStateMonitor.appStateCallbacks) {
                    appStateMonitor.appStateCallbacks.add(reference)
                }

                // The ApplicationInfo gets the app id, then a nested AndroidApplicationInfo with
                // package name, SDK version and version name, which is built and attached last.
                val traceBuilder = ApplicationInfo.newBuilder()
                firebasePerformance.applicationInfoBuilder = traceBuilder
                val app = firebasePerformance.firebaseApp
                app.checkNotDeleted()
                val googleAppId = app.options.applicationId
                traceBuilder.n()
                ApplicationInfo.setGoogleAppId(traceBuilder.b as ApplicationInfo, googleAppId)

                val appInfoBuilder = AndroidApplicationInfo.newBuilder()
                val appId = firebasePerformance.packageName
                appInfoBuilder.n()
                AndroidApplicationInfo.setPackageName(appInfoBuilder.b as AndroidApplicationInfo, appId)
                appInfoBuilder.n()
                AndroidApplicationInfo.applySdkVersion(appInfoBuilder.b as AndroidApplicationInfo)

                var pi: PackageInfo? = null
                val context = firebasePerformance.appContext
                // A NameNotFoundException leaves the package info null; a null or empty
                // versionName is sent as an empty string.
                try {
                    val pm = context.getPackageManager()
                    pi = pm.getPackageInfo(context.getPackageName(), 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    pi = null
                }
                val versionName = if (pi != null) {
                    pi.versionName
                } else {
                    null
                }
                var versionNameStr = ""
                if (!versionName.isNullOrEmpty()) {
                    versionNameStr = versionName
                }
                appInfoBuilder.n()
                AndroidApplicationInfo.setVersionName(appInfoBuilder.b as AndroidApplicationInfo, versionNameStr)
                traceBuilder.n()
                ApplicationInfo.setAndroidAppInfo(traceBuilder.b as ApplicationInfo, appInfoBuilder.l() as AndroidApplicationInfo)

                // The initialized flag is set before the queue is drained. poll can return null if
                // the queue empties between isEmpty and poll, so null entries are skipped.
                firebasePerformance.isInitialized.set(true)
                while (!firebasePerformance.pendingEvents.isEmpty()) {
                    val pair = firebasePerformance.pendingEvents.poll() as PendingEvent?

                    if (pair != null) {
                        // Each pending event becomes a PairRunnable of kind 0, which calls syncLog
                        // on the executor thread.
                        val runnable = PairRunnable(0, firebasePerformance, pair)
                        firebasePerformance.executorService.execute(runnable)
                    }
                }
            }
            1 -> {
                loadFontMetadata()
                return
            }
            2 -> {
                // Sends ON_PAUSE when nothing is resumed, then ON_STOP when nothing is started either.
                val companion = ProcessLifecycleOwner.Companion
                val lifecycleOwner = target as ProcessLifecycleOwner
                val resumedCount = lifecycleOwner.resumedCounter
                val registry = lifecycleOwner.registry
                // With no resumed owners, ON_PAUSE is sent. ON_STOP also needs no started owners
                // and a pause already sent. Example: both counters 0 sends ON_PAUSE then ON_STOP.
                // Resumed 1, started 0 sends no pause, and ON_STOP only if pauseSent was already
                // true.
                if (resumedCount == 0) {
                    lifecycleOwner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (lifecycleOwner.startedCounter == 0 && lifecycleOwner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    lifecycleOwner.stopSent = true
                }
                return
            }
            3 -> {
                val editor = target as SharedPreferences.Editor
                // commit writes synchronously, so it blocks whichever thread runs this task.
                editor.commit()
                return
            }
            4 -> {
                val customTabPrefetchHelper = target as k_2
                val customTabsClientCompanion = n_2.a
                val customTabsSession = l_2.b(customTabPrefetchHelper.b)
                customTabPrefetchHelper.a.d(customTabsSession)
                return
            }
            5 -> {
                val taskOwner = target as TaskOwner
                val queuedTask = QueuedTask(taskOwner, 0)
                (taskOwner.queue as SerialQueue).enqueue(queuedTask)
                return
            }
            6 -> {
                (target as Action).invoke()
                return
            }
            7 -> {
                val drawListener = target as OneShotDrawListener
                val viewTreeObserver = drawListener.viewTreeObserver
                // Removing a listener from a ViewTreeObserver that is no longer alive throws
                // IllegalStateException, so removal happens only while it is alive.
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnDrawListener(drawListener)
                }
                return
            }
            else -> {
                val session = target as EventSession
                val companion = EventSession.Companion
                // update is skipped while CrashShield marks EventSession as crashing, and any
                // Throwable it throws is handed to CrashShield instead of propagating.
                if (!CrashShield.isObjectCrashing(EventSession::class.java)) {
                    try {
                        session.update()
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(EventSession::class.java, th)
                    }
                }
                return
            }
        }
    }
}
