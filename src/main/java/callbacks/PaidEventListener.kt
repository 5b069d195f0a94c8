package callbacks

import sdkinfo.SdkInfoConfig
import config.ConfigResult
import config.RemoteConfigFetcher
import config.TaskStateHolder
import components.ComponentContainer
import components.ComponentDefinition
import components.ComponentFactory
import android.content.Context
import android.os.Build
import android.os.Trace
import android.util.Log
import app.ads.holder.NativeAdHolder
import app.admob.AdRouter
import app.admob.AdmobManager
import app.admob.ConsentDismissListener
import app.admob.NativeAdLoadContinuation
import app.utils.CoroutineLauncher
import com.facebook.E_2
import com.facebook.appevents.J_2
import com.facebook.internal.r
import com.facebook.l_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.elnetra.featurefirst.splash.SplashActivity
import crashshield.CrashReporter
import analytics.AnalyticsLogger
import java.util.Date
import eventbus.AppInfoProvider
import eventbus.EventDispatcher
import autologging.AutoLoggingManager

/**
 * One class serves many callback roles. kind and the meaning of first and second depend on which
 * interface the instance is used through.
 */
class PaidEventListener(val kind: Int, val first: Any?, val second: Any?) : ComponentFactory, SuccessContinuation<Void?, ConfigResult>, Continuation<Any?, Any?>, EventDispatcher, OnPaidEventListener, NativeAd.OnNativeAdLoadedListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {

    // Starts the session check once, only when the fetched settings and the setup flag both allow it
    fun startSessionCheck() {
        // first holds the app id, second the fetched settings. Null settings count as events
        // disabled, so nothing starts.
        val appId = first as String
        if (CrashReporter.isShielded(AutoLoggingManager::class.java)) return
        val settings = second as r?
        try {
            // The flag stays false if E_2 is shielded or throws, which keeps the check from
            // starting.
            var setupEnabled = false
            val eventsEnabled = settings != null && settings.f
            if (!CrashReporter.isShielded(E_2::class.java)) {
                try {
                    E_2.e()
                    setupEnabled = E_2.h.a()
                } catch (e: Throwable) {
                    CrashReporter.recordCrash(E_2::class.java, e)
                }
            }
            if (eventsEnabled && setupEnabled) {
                val manager = AutoLoggingManager
                if (!CrashReporter.isShielded(manager)) {
                    try {
                        // checkStarted limits the start to once per process. It is set before the
                        // task is queued, so a later call sees it.
                        if (!AutoLoggingManager.checkStarted) {
                            AutoLoggingManager.checkStarted = true
                            l_2.c().execute(J_2(appId, 1))
                        }
                    } catch (e: Throwable) {
                        CrashReporter.recordCrash(manager, e)
                    }
                }
            }
        } catch (e: Throwable) {
            CrashReporter.recordCrash(AutoLoggingManager::class.java, e)
        }
    }

    /**
     * Kind 0 builds a DeviceInfo from first and a value chosen by infoConfig.kind. Other kinds run
     * a component factory inside a trace section named by first.
     */
    override fun create(componentContainer: ComponentContainer): Any? {
        when (this.kind) {
            0 -> {
                val context = componentContainer.get(Context::class.java) as Context
                val infoConfig = this.second as SdkInfoConfig
                return DeviceInfo(
                    this.first as String, when (infoConfig.kind) {
                        18 -> {
                            // An empty string stands in when the value is unavailable.
                            context.getApplicationInfo()?.targetSdkVersion?.toString() ?: ""
                        }

                        19 -> {
                            context.getApplicationInfo()?.minSdkVersion?.toString() ?: ""
                        }

                        20 -> {
                            val i = Build.VERSION.SDK_INT
                            if (context.packageManager.hasSystemFeature(
                                    "android.hardware.type.television"
                                )
                            ) "tv" else if (context.packageManager.hasSystemFeature(
                                    "android.hardware.type.watch"
                                )
                            ) "watch" else if (context.packageManager.hasSystemFeature(
                                    "android.hardware.type.automotive"
                                )
                            ) "auto" else if (i >= 26 && context.packageManager.hasSystemFeature(
                                    "android.hardware.type.embedded"
                                )
                            ) "embedded" else ""
                        }

                        else -> {
                            val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                            // Empty when no installer is recorded for this package.
                            if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
                        }
                    }
                )
            }

            else -> {
                val definition = second as ComponentDefinition
                try {
                    Trace.beginSection(first as String?)
                    return definition.factory.create(componentContainer)
                } finally {
                    // Closing the trace section in finally keeps begin and end paired even if the
                    // factory throws.
                    Trace.endSection()
                }
            }
        }
    }


    /**
     * Builds kind 10 with appId first and settings second, the layout startSessionCheck reads.
     */
    constructor(settings: r?, appId: String?) : this(10, appId, settings) {
    }

    /**
     * Forwards to first, then second, always in that order.
     */
    override fun onEvent(appInfoProvider: AppInfoProvider) {
        (this.first as EventDispatcher).onEvent(appInfoProvider)
        (this.second as EventDispatcher).onEvent(appInfoProvider)
    }

    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.first as SplashActivity, ConsentDismissListener(this.second as AdmobManager))
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val adPlace = first as NativeAdHolder
        Log.i("AdmobManager", "NativeAd " + adPlace.adPlace.key() + " onAdLoaded " + nativeAd)
        val adMobManager = second as AdmobManager
        // The paid listener is attached before the ad is stored, so revenue from any later
        // impression of this ad is tracked.
        nativeAd.setOnPaidEventListener(PaidEventListener(7, nativeAd, adMobManager))
        adPlace.loadedAt = AnalyticsLogger.now()
        adPlace.nativeAd = nativeAd
        // Shows at once only when display was requested before the load finished.
        if (adPlace.showOnLoad) {
            CoroutineLauncher.launch(adMobManager.scope, null, NativeAdLoadContinuation(adPlace, adMobManager, null), 3)
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        when (this.kind) {
            5 -> {
                // Revenue is tracked only when both response info and the loaded adapter are
                // present; otherwise the event is dropped.
                val adResponseInfo = (this.first as AdView).getResponseInfo()
                if (adResponseInfo != null) {
                    val adapterResponseInfo = adResponseInfo.getLoadedAdapterResponseInfo()
                    if (adapterResponseInfo != null) {
                        (this.second as AdmobManager).trackPaidImpression(adValue, adapterResponseInfo)
                    }
                }
            }

            7 -> {
                val adResponseInfo = (this.first as NativeAd).getResponseInfo()
                if (adResponseInfo != null) {
                    val adapterResponseInfo = adResponseInfo.getLoadedAdapterResponseInfo()
                    if (adapterResponseInfo != null) {
                        (this.second as AdmobManager).trackPaidImpression(adValue, adapterResponseInfo)
                    }
                }
            }

            else -> {
                // The app-open ad's response info is used without a null check. second is an
                // AdRouter whose manager is the AdmobManager.
                val adapterResponseInfo =
                    (this.first as AppOpenAd).getResponseInfo().getLoadedAdapterResponseInfo()
                if (adapterResponseInfo != null) {
                    ((this.second as AdRouter).manager as AdmobManager).trackPaidImpression(adValue, adapterResponseInfo)
                }
            }
        }
    }

    override fun then(result: Void?): Task<ConfigResult> {
        val taskStateHolder = first as TaskStateHolder
        val configResult = second as ConfigResult
        // The cache is replaced under the holder's lock; the caller gets a separate task with the
        // same result.
        synchronized(taskStateHolder) {
            taskStateHolder.cachedTask = Tasks.forResult(configResult)
        }
        return Tasks.forResult(configResult)
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Task<Any?> {
        val remoteConfigFetcher = first as RemoteConfigFetcher
        val date = second as Date
        if (task.isSuccessful.not()) {
            // A failed task with no exception is returned unchanged, and the stored status is left
            // untouched.
            val exception = task.getException() ?: return task
            if (exception is FirebaseRemoteConfigFetchThrottledException) {
                val statusStore = remoteConfigFetcher.statusStore
                // Status codes: 2 throttled, 1 other failure, -1 success.
                synchronized((statusStore.lock)) { statusStore.prefs.edit().putInt("last_fetch_status", 2).apply() }
                return task
            } else {
                val statusStore2 = remoteConfigFetcher.statusStore
                synchronized((statusStore2.lock)) { statusStore2.prefs.edit().putInt("last_fetch_status", 1).apply() }
                return task
            }
        }
        val statusStore3 = remoteConfigFetcher.statusStore
        // Only a successful fetch records the fetch time, taken from the date passed in.
        synchronized((statusStore3.lock)) { statusStore3.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.time).apply() }
        return task
    }
}
