/*
 * Runs one of several jobs chosen by kind, casting its two arguments to the types that branch
 * expects. Kind 0 is the step MultiRunnable queues for each pending event: it logs the event
 * through the TransportManager. Other kinds complete a deferred provider once, add to a lazy set,
 * run a runnable with tracking or thread settings, report app events and installs, and fill the
 * device cache preferences. Several branches guard their work with CrashShield so failures are
 * recorded rather than thrown. Shared state is touched only under the lock its branch takes: the
 * provider, the set, or the session events state.
 */
package app.tasks

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.StrictMode
import android.util.Pair

import androidx.activity.ComponentActivity

import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.appevents.I_2
import com.facebook.appevents.p_2
import com.facebook.appevents.q_2
import com.facebook.appevents.r
import com.facebook.appevents.u
import com.facebook.appevents.v_2
import com.facebook.internal.G_2
import com.facebook.internal.x_2
import com.facebook.l_2
import com.facebook.t_2
import com.google.firebase.crashlytics.internal.metadata.UserMetadata

import config.DeviceCacheManager

import execution.CompletionTracker

import graph.ActivityType
import graph.GraphPayloads

import inject.Provider

import providers.DeferredProvider
import providers.LazySet

import resources.FontResources

import safety.CrashShield

import threads.ThreadConfig

import ui.ActivityBinding
import ui.ActivityBindingListener

import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

/**
 * Any kind without its own branch, including values above 12, runs the device cache branch. Most
 * branches cast their arguments as non-null and throw on null; only kind 12 and that last branch
 * accept a null second argument.
 */
class PairRunnable(val kind: Int, val arg1: Any?, val arg2: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val logger = TransportManager.logger
                val firebasePerformance = arg1 as TransportManager
                val pendingEvent = arg2 as PendingEvent
                // The app state logged is the one stored in the pending event when it was queued,
                // not the state when this task runs.
                firebasePerformance.syncLog(pendingEvent.metricBuilder, pendingEvent.appState)
            }
            1 -> {
                val activity = arg1 as ComponentActivity
                val binding = arg2 as ActivityBinding
                val activityFlag = ComponentActivity.u_2
                activity.a.a(ActivityBindingListener(binding, activity))
            }
            2 -> {
                val provider = arg1 as DeferredProvider
                val `object` = arg2 as Provider<*>
                // A second provide throws before any state changes. Clearing the handler and
                // setting the delegate happen together under the provider's lock, and the handler
                // then runs outside the lock.
                if (provider.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val deferred = synchronized(provider) {
                    val handler = provider.handler
                    provider.handler = null
                    provider.delegate = `object`
                    handler
                }
                deferred.handle(`object`)
            }
            3 -> {
                val collector = arg1 as LazySet
                val component = arg2 as Provider<*>
                // Before values exist, the provider is kept so it can be resolved later; once
                // values exist, get() is called now and its result is added. The lock keeps these
                // two cases from racing.
                synchronized(collector) {
                    if (collector.values == null) {
                        collector.providers.add(component)
                    } else {
                        collector.values.add(component.get())
                    }
                }
            }
            4 -> {
                val taskWakelockCompleteListener = arg2 as Runnable
                val tracker = arg1 as CompletionTracker
                try {
                    taskWakelockCompleteListener.run()
                } finally {
                    tracker.onComplete()
                }
            }
            5 -> {
                val priorityRunnable = arg1 as ThreadConfig
                // The priority and the optional StrictMode policy are set on the current thread
                // before the wrapped runnable runs, and this code does not restore them
                // afterwards.
                android.os.Process.setThreadPriority(priorityRunnable.priority)
                priorityRunnable.threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                (arg2 as Runnable).run()
            }
            6 -> {
                // Reports the app install once per app id and records when it succeeded.
                val context = arg1 as Context
                val myAppId = arg2 as String
                val responseClass = l_2.a
                if (!CrashShield.isObjectCrashing(responseClass)) {
                    try {
                        val attributionId = com.facebook.internal.a_2.a_3.a(context)
                        val preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                        // The key is the app id with "ping" appended, for example "123" gives
                        // "123ping"; a stored value of 0 means no install ping has been recorded.
                        val pingKey = myAppId + "ping"
                        val lastPing = preferences.getLong(pingKey, 0L)

                        var postParams: JSONObject? = null
                        try {
                            val activityType = ActivityType.MOBILE_INSTALL_EVENT
                            postParams = GraphPayloads.buildActivityJson(activityType, attributionId, r.a(context), l_2.e(context), context)
                        } catch (e: JSONException) {
                            throw FacebookException("An error occurred while publishing install.", e)
                        }
                        val referrer = u.e()
                        if (referrer != null) {
                            // The referrer field is added only when a referrer is available.
                            postParams!!.put("install_referrer", referrer)
                        }
                        val request = GraphRequest.a_2.h(null, String.format("%s/activities", myAppId), postParams, null)
                        // Because of the short-circuit, the request result is checked only when no
                        // ping time is stored. The current time is saved only when that check
                        // passes, so success is recorded once per app id.
                        if (lastPing == 0L && request.c().c == null) {
                            val editor = preferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            editor.apply()
                            val behavior = com.facebook.x_2.APP_EVENTS
                            val tag = l_2.b
                            x_2.a(behavior, tag, "MOBILE_APP_INSTALL has been logged")
                        }
                    } catch (e: Exception) {
                        val utility = G_2.a
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(responseClass, th)
                    }
                }

            }
            7 -> {
                val pairs = arg1 as ArrayList<Pair<*, *>>
                val requests = arg2 as t_2
                // Every pair is handled first, and only then is each callback in the list called
                // with the same requests object.
                for (pair in pairs) {
                    (pair.first as com.facebook.n_2).a(pair.second as com.facebook.v_2)
                }
                for (callback in requests.d as ArrayList<com.facebook.c_2>) {
                    callback.a(requests)
                }
            }
            8 -> {
                val accessTokenAppId = arg1 as com.facebook.appevents.d_2
                val event = arg2 as com.facebook.appevents.i_2
                val appEventsManager = p_2.a
                if (!CrashShield.isObjectCrashing(p_2::class.java)) {
                    try {
                        val sessionEventsState = p_2.c
                        // The event is added only when state exists for this app id, under the
                        // lock on the shared session state; otherwise it is dropped.
                        synchronized(sessionEventsState) {
                            val eventsState = sessionEventsState.d(accessTokenAppId)
                            if (eventsState != null) {
                                eventsState.a(event)
                            }
                        }
                        // This either flushes now or schedules one flush in 15 seconds; the null
                        // check on the stored future keeps at most one scheduled flush from this
                        // branch.
                        if (u.d() != 2 && p_2.c.c() > p_2.b) {
                            p_2.d(5)
                        } else if (p_2.e == null) {
                            p_2.e = p_2.d.schedule(p_2.f, 15, TimeUnit.SECONDS)
                        }
                    } catch (th2: Throwable) {
                        CrashShield.handleThrowable(p_2::class.java, th2)
                    }
                }

            }
            9 -> {
                val accessTokenAppId = arg1 as com.facebook.appevents.d_2
                val appEvents = arg2 as I_2
                val appEventsManager = p_2.a
                if (!CrashShield.isObjectCrashing(p_2::class.java)) {
                    try {
                        q_2.a(accessTokenAppId, appEvents)
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(p_2::class.java, th)
                    }
                }
            }
            10 -> {
                // Records which SDK kits are on the classpath as a bitmask and logs it when it changes.
                val context = arg1 as Context
                val internalAppEventsLogger = arg2 as v_2
                val parameters = Bundle()
                var bitmask = 0
                val kits = arrayOf(
                    "com.facebook.core.Core" to "core_lib_included",
                    "com.facebook.login.Login" to "login_lib_included",
                    "com.facebook.share.Share" to "share_lib_included",
                    "com.facebook.places.Places" to "places_lib_included",
                    "com.facebook.messenger.Messenger" to "messenger_lib_included",
                    "com.facebook.applinks.AppLinks" to "applinks_lib_included",
                    "com.facebook.marketing.Marketing" to "marketing_lib_included",
                    "com.facebook.gamingservices.GamingServices" to "gamingservices_lib_included",
                    "com.facebook.all.All" to "all_lib_included",
                    "com.android.billingclient.api.BillingClient" to "billing_client_lib_included",
                    "com.android.vending.billing.IInAppBillingService" to "billing_service_lib_included")
                // Bit i2 is set when the class at index i2 loads; a missing class is ignored and
                // leaves its bit 0. Example: only the core and login classes present gives 1 or 2,
                // which is 3.
                for (i2 in 0 until kits.size) {
                    val kit = kits[i2]
                    val className = kit.first
                    val parameterName = kit.second
                    try {
                        Class.forName(className)
                        parameters.putInt(parameterName, 1)
                        bitmask = bitmask or (1 shl i2)
                    } catch (e: ClassNotFoundException) {
                    }
                }

                val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The stored mask defaults to 0, so the mask is stored and the event logged only
                // when it differs. If no kit class is found the mask is 0, and nothing is written
                // or logged.
                if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                    val editor = sharedPreferences.edit()
                    editor.putInt("kitsBitmask", bitmask).apply()
                    internalAppEventsLogger.g(parameters, "fb_sdk_initialize")
                }
            }
            11 -> {
                val userMetadata = arg1 as UserMetadata
                val bits = arg2 as List<*>
                UserMetadata.b(userMetadata, bits)
            }
            12 -> {
                val retrievalError = arg1 as FontResources.FontCallback
                val value = arg2 as Typeface?
                retrievalError.onFontRetrieved(value)
            }
            else -> {
                val deviceCache = arg1 as DeviceCacheManager
                val context = arg2 as Context?
                if (deviceCache.sharedPreferences == null && context != null) {
                    deviceCache.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
        }
    }
}
