/*
 * One class implements several callback interfaces, and the integer kind given to its constructor
 * picks which branch each callback runs. apply either converts a crash report through the report
 * sender or turns the rows of a Cursor into a list of built records. create returns a component
 * from one of the Firebase registrars, and onFailure passes exceptions to FirebaseCrashlytics. d
 * turns on a subsystem when its flag is true: most branches skip work when the crash reporter has
 * disabled the target, load settings, and set that subsystem's enabled flag only if the loaded
 * data is non-empty, reporting any throwable instead of rethrowing it.
 */
package app.events.bridge

import a6.ComponentContainer
import a6.ComponentFactory
import android.database.Cursor
import android.util.Base64
import app.analytics.AnalyticsReceiver
import app.callbacks.FeatureCheckCallback
import app.callbacks.FeatureChecker
import app.callbacks.GraphRequestCallbackHolder
import app.codeless.CodelessManager
import app.codeless.ScanPreviewStateViewModel
import app.callbacks.ServerConfigFetcher
import app.crash.CrashReporter
import app.errors.ErrorReportManager
import app.lifecycle.ApplicationLifecycleTracker
import app.logging.LogTag
import app.parameter.filter.CloudBridgeTracker
import app.parameter.filter.EventBindingsManager
import app.parameter.filter.ModelRequestManager
import app.parameter.filter.NameListFilter
import app.parameter.filter.ParameterFilter
import app.parameter.filter.RestrictiveDataManager
import app.parameter.filter.SuggestedEventsManager
import app.session.SessionInitializer
import app.stats.ThreadStatsCollector
import b5.Priority
import b5.Transformer
import b5.TransportScheduleCallback
import com.facebook.E_2
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.o_2
import com.facebook.appevents.w_2
import com.facebook.appevents.x_2
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import com.facebook.internal.h_2
import com.facebook.internal.j_2
import com.facebook.internal.l_2
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import e5.f_2
import m5.n_2
import org.json.JSONException
import p5.a_2
import java.util.ArrayList
import java.util.HashSet

/** Shared callback implementation; [kind] selects the behavior each callback runs. */
class IapNavigationAction(private val kind: Int) : ComponentFactory<Any?>,
    h_2,
    OnFailureListener,
    Transformer<Any?, Any?>,
    TransportScheduleCallback,
    n_2<Any?, Any?> {

    override fun onSchedule(exception: Exception) {
        // Scheduling errors are ignored.
    }

    /**
     * Only kind 22 takes the report path. Every other kind treats the input as a Cursor, so a
     * non-Cursor argument fails with a ClassCastException at the cast. The result is one built
     * entry per row, in cursor order, and an empty cursor gives an empty list.
     */
    override fun apply(cursor: Any?): Any? {
        return when (kind) {
            22 -> DataTransportCrashlyticsReportSender.a(cursor as CrashlyticsReport)
            else -> {
                // Closing the cursor is left to the caller. The loop reads onward from the
                // cursor's current position, so a fresh cursor positioned before its first row
                // yields all rows.
                cursor as Cursor
                val builders: ArrayList<Any?> = ArrayList()
                while (cursor.moveToNext()) {
                    val builder = f_2()
                    builder.c = Priority.DEFAULT
                    // Only columns 1, 2 and 3 are read. A null backend name throws and abandons
                    // the whole list, including rows already built.
                    val backendName = cursor.getString(1)
                        ?: throw NullPointerException("Null backendName")
                    builder.a = backendName
                    // The integer in column 2 replaces the default priority set just above,
                    // converted through a_2.b.
                    builder.c = a_2.b(cursor.getInt(2))
                    val extrasEncoded = cursor.getString(3)
                    // A null column 3 leaves b null. Otherwise the text is decoded with Base64
                    // flags 0 (DEFAULT), and malformed Base64 makes Base64.decode throw
                    // IllegalArgumentException.
                    builder.b = extrasEncoded?.let { Base64.decode(it, 0) }
                    builders.add(builder.a())
                }
                builders
            }
        }
    }

    /**
     * Kinds 0, 1 and 24 map to specific registrar calls. Every other kind, including kinds meant
     * for the other callbacks, falls through to FirebasePerfRegistrar.a.
     */
    override fun create(componentContainer: ComponentContainer): Any? {
        when (kind) {
            0 -> return TransportRegistrar.b(componentContainer)
            1 -> return TransportRegistrar.a(componentContainer)
            24 -> return FirebaseInstallationsRegistrar.a(componentContainer)
            else -> return FirebasePerfRegistrar.a(componentContainer)
        }
    }

    /**
     * Whatever the kind, a false flag does nothing. Kind 5 does nothing even when the flag is
     * true. Any kind without its own branch, such as 20 or 21, runs the NameListFilter branch at
     * the end.
     */
    override fun d(enabled: Boolean) {
        when (kind) {
            3 -> {
                if (enabled) {
                    // The three registrations run in this order, and only when E_2.c() returns
                    // true. Each pairs a differently numbered FeatureCheckCallback with a
                    // different j_2 entry.
                    if (E_2.c()) {
                        l_2.a(FeatureCheckCallback(8), j_2.CrashReport)
                        l_2.a(FeatureCheckCallback(9), j_2.ErrorReport)
                        l_2.a(FeatureCheckCallback(10), j_2.AnrReport)
                    }
                }
            }

            4 -> {
                if (enabled) {
                    // The callback is added to FetchedAppSettingsManager.f before d() is called,
                    // so it is already registered when d() runs. Any throwable from either step is
                    // reported under the x_2 class.
                    if (!CrashReporter.isDisabled(x_2::class.java)) {
                        try {
                            val callback = w_2()
                            FetchedAppSettingsManager.f.add(callback);
                            FetchedAppSettingsManager.d();
                        } catch (t: Throwable) {
                            CrashReporter.handleThrowable(x_2::class.java, t);
                        }
                    }
                }
            }


            5 -> {
            }

            6 -> {
                if (enabled) {
                    // For a Kotlin object, ::class.java gives the object's own class, which the
                    // crash reporter uses as the key here and in the branches below.
                    val applicationLifecycleTracker = ApplicationLifecycleTracker

                    if (!CrashReporter.isDisabled(applicationLifecycleTracker::class.java)) {
                        try {
                            try {
                                // The inner catch swallows any Exception from submitting the task,
                                // so the outer catch only reports Errors and other non-Exception
                                // throwables.
                                FacebookSdk.c().execute(GraphRequestCallbackHolder(12))
                            } catch (e: Exception) {
                                // A rejected task is ignored.
                            }
                        } catch (t: Throwable) {
                            CrashReporter.handleThrowable(applicationLifecycleTracker::class.java, t)
                        }
                    }
                }
            }


            7 -> {
                if (enabled) {
                    val suggestedEventsIndexer = ScanPreviewStateViewModel

                    if (!CrashReporter.isDisabled(suggestedEventsIndexer::class.java)) {
                        try {
                            // When the feature is unavailable, isEnabled stays untouched and
                            // initialize is not called.
                            if (!FeatureChecker.isAvailable()) {
                                CodelessManager.handleUnavailable()
                            } else {
                                // The flag is set before initialize runs, so it stays true even if
                                // initialize throws.
                                ScanPreviewStateViewModel.isEnabled.set(true)
                                ScanPreviewStateViewModel.initialize()
                            }
                        } catch (t: Throwable) {
                            CrashReporter.handleThrowable(suggestedEventsIndexer::class.java, t)
                        }
                    }
                }
            }


            8 -> {
                if (enabled) {
                    val parameterFilter = ParameterFilter;

                    if (!CrashReporter.isDisabled(parameterFilter::class.java)) {
                        try {
                            // Rules load only while the filter is off, so once it is enabled,
                            // later calls leave its lists as they are.
                            if (!ParameterFilter.enabled) {
                                // This second check passes the object itself rather than its
                                // class. When it is true, or the settings are null, no rules load,
                                // and enabled is then computed from whatever the lists already
                                // hold.
                                if (!CrashReporter.isDisabled(parameterFilter)) {
                                    try {
                                        val settings =
                                            FetchedAppSettingsManager.queryAppSettings(FacebookSdk.b(), false)
                                        if (settings != null) {
                                            parameterFilter.loadRules(settings.q)
                                        }
                                    } catch (t: Throwable) {
                                        CrashReporter.handleThrowable(parameterFilter, t)
                                    }
                                }

                                // The filter turns on if either list has an entry, for example one
                                // pattern and no exact matches gives true. A null list throws
                                // here, and the outer catch reports it.
                                ParameterFilter.enabled =
                                    ParameterFilter.patternMatches!!.isNotEmpty()
                                            || ParameterFilter.exactMatches!!.isNotEmpty();
                            }
                        } catch (t: Throwable) {
                            CrashReporter.handleThrowable(parameterFilter::class.java, t)
                        }
                    }
                }
            }


            9 -> {
                if (enabled) {
                    val cloudBridgeTracker = CloudBridgeTracker;

                    if (!CrashReporter.isDisabled(cloudBridgeTracker::class.java)) {
                        try {
                            // The flag is set before initialize, so an exception from initialize
                            // leaves it true and is only reported.
                            CloudBridgeTracker.enabled = true;
                            cloudBridgeTracker.initialize();
                        } catch (t: Throwable) {
                            CrashReporter.handleThrowable(cloudBridgeTracker::class.java, t)
                        }
                    }
                }
            }


            10 -> {
                if (enabled) {
                    val modelRequest = ModelRequestManager

                    if (!CrashReporter.isDisabled(modelRequest::class.java)) {
                        try {
                            if (!CrashReporter.isDisabled(modelRequest)) {
                                try {
                                    val settings =
                                        FetchedAppSettingsManager.queryAppSettings(FacebookSdk.b(), false)
                                    if (settings != null) {
                                        // A null settings result or a throwable keeps any
                                        // configuration already stored.
                                        ModelRequestManager.configuration = settings.m
                                    }
                                } catch (t: Throwable) {
                                    CrashReporter.handleThrowable(modelRequest, t)
                                }
                            }

                            // The flag is only ever set to true here. A missing configuration
                            // leaves an earlier true value in place.
                            if (ModelRequestManager.configuration != null) {
                                ModelRequestManager.enabled = true
                            }
                        } catch (t: Throwable) {
                            CrashReporter.handleThrowable(modelRequest::class.java, t)
                        }
                    }
                }
            }


            11 -> {
                if (enabled) {
                    val eventBindingsManager = EventBindingsManager
                    if (!CrashReporter.isDisabled(eventBindingsManager::class.java)) {
                        try {
                            if (!CrashReporter.isDisabled(eventBindingsManager)) {
                                try {
                                    val settings =
                                        FetchedAppSettingsManager.queryAppSettings(FacebookSdk.b(), false)
                                    if (settings != null) {
                                        // A null result from Utility.d keeps the previous names
                                        // rather than clearing them.
                                        val loadedNames = Utility.d(settings.n)
                                        if (loadedNames != null) {
                                            EventBindingsManager.names = loadedNames
                                        }
                                    }
                                } catch (t: Throwable) {
                                    CrashReporter.handleThrowable(eventBindingsManager, t)
                                }
                            }
                            val names = EventBindingsManager.names
                            // Both null and empty name sets leave enabled unchanged.
                            if (names != null && !names.isEmpty()) {
                                EventBindingsManager.enabled = true
                            }
                        } catch (t: Throwable) {
                            CrashReporter.handleThrowable(eventBindingsManager::class.java, t)
                        }
                    }
                }
            }


            12 -> {
                if (enabled) {
                    var suggestedEventsManager = SuggestedEventsManager;

                    if (!CrashReporter.isDisabled(suggestedEventsManager::class.java)) {
                        try {
                            // Settings load first, so the rules check sees freshly loaded data. An
                            // empty rule set leaves the flag as it was.
                            suggestedEventsManager.loadSettings();

                            if (!SuggestedEventsManager.rules.isEmpty()) {
                                SuggestedEventsManager.enabled = true
                            }
                        } catch (t: Throwable) {
                            CrashReporter.handleThrowable(suggestedEventsManager::class.java, t)
                        }
                    }
                }
            }


            13 -> {
                if (enabled) {
                    val restrictiveDataManager = RestrictiveDataManager;

                    if (!CrashReporter.isDisabled(restrictiveDataManager::class.java)) {
                        try {
                            restrictiveDataManager.loadSettings();


                            // The flag is false only when both rule sets are empty. For example,
                            // zero primary and two secondary rules gives true.
                            RestrictiveDataManager.enabled =
                                !(RestrictiveDataManager.primaryRules.isEmpty() && RestrictiveDataManager.secondaryRules.isEmpty())
                        } catch (t: Throwable) {
                            CrashReporter.handleThrowable(restrictiveDataManager::class.java, t)
                        }
                    }
                }
            }


            14 -> {
                if (enabled) {
                    val tag = LogTag.TAG

                    // This branch has no crash-reporter check, and only JSONException is caught,
                    // so any other exception reaches the caller of d.
                    try {
                        // The path is the value of FacebookSdk.b() followed by
                        // "/cloudbridge_settings", sent as a GET with no access token or
                        // parameters, with o_2(1) as the callback.
                        val graphRequest = GraphRequest(
                            null,
                            FacebookSdk.b() + "/cloudbridge_settings",
                            null,
                            HttpMethod.GET,
                            o_2(1)
                        )
                        // The request is logged under APP_EVENTS before d() is invoked on it.
                        Logger.log(
                            LoggingBehavior.APP_EVENTS,
                            tag,
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            graphRequest
                        )

                        graphRequest.d()
                    } catch (je: JSONException) {
                        // The stack trace goes only to the APP_EVENTS log, and nothing is
                        // rethrown.
                        Logger.log(
                            LoggingBehavior.APP_EVENTS,
                            tag,
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            je.stackTraceToString()
                        )
                    }
                }
            }


            15 -> {
                if (enabled) {
                    // Unlike most branches, this one has no crash-reporter guard or catch.
                    ThreadStatsCollector.enable()
                }
            }

            16 -> {
                if (enabled) {
                    SessionInitializer.enable()
                }
            }

            17 -> {
                if (enabled) {
                    val errorReportManager = ErrorReportManager

                    if (!CrashReporter.isDisabled(errorReportManager::class.java)) {
                        try {
                            // The enabled flag is set before initialize, the same order used for
                            // the cloud bridge and analytics branches.
                            ErrorReportManager.enabled = true
                            errorReportManager.initialize()
                        } catch (t: Throwable) {
                            CrashReporter.handleThrowable(errorReportManager::class.java, t)
                        }
                    }
                }
            }


            18 -> {
                if (enabled) {
                    val serverConfigManager = ServerConfigFetcher

                    if (!CrashReporter.isDisabled(serverConfigManager::class.java)) {
                        try {
                            // Any throwable from Utility.z is reported under ServerConfigFetcher's
                            // class and not rethrown.
                            Utility.z(GraphRequestCallbackHolder(2))
                        } catch (t: Throwable) {
                            CrashReporter.handleThrowable(serverConfigManager::class.java, t)
                        }
                    }
                }
            }


            19 -> {
                if (enabled) {
                    val analyticsReceiver = AnalyticsReceiver;

                    if (!CrashReporter.isDisabled(analyticsReceiver::class.java)) {
                        try {
                            // The flag comes before initialize, so a failing initialize still
                            // leaves it true.
                            AnalyticsReceiver.enabled = true
                            analyticsReceiver.initialize()
                        } catch (t: Throwable) {
                            CrashReporter.handleThrowable(analyticsReceiver::class.java, t)
                        }
                    }
                }
            }


            else -> {
                // This branch covers every kind not matched above, not just one value.
                if (enabled) {
                    val nameListFilter = NameListFilter
                    if (!CrashReporter.isDisabled(nameListFilter::class.java)) {
                        try {
                            // Names load only while the filter is off. Once it is enabled, later
                            // calls change nothing.
                            if (!NameListFilter.enabled) {
                                if (!CrashReporter.isDisabled(nameListFilter)) {
                                    try {
                                        val settings =
                                            FetchedAppSettingsManager.queryAppSettings(FacebookSdk.b(), false)
                                        if (settings != null) {
                                            val namesArray = settings.r
                                            var names: HashSet<String>? = null
                                            if (!CrashReporter.isDisabled(nameListFilter)) {
                                                try {
                                                    names = try {
                                                        // A null result or any Exception from Utility.d
                                                        // becomes an empty set, so bad settings data turns
                                                        // the filter off rather than failing.
                                                        Utility.d(namesArray) ?: HashSet()
                                                    } catch (e: Exception) {
                                                        HashSet()
                                                    }
                                                } catch (t: Throwable) {
                                                    CrashReporter.handleThrowable(nameListFilter, t)
                                                }
                                            }
                                            // This overwrites any earlier names, but only when
                                            // settings were returned. A null settings result keeps
                                            // the previous set.
                                            NameListFilter.names = names
                                        }
                                    } catch (t: Throwable) {
                                        CrashReporter.handleThrowable(nameListFilter, t)
                                    }
                                }
                                // The filter is on only when at least one name was loaded. For
                                // example, two names give true and an empty set gives false.
                                NameListFilter.enabled = !NameListFilter.names!!.isEmpty()
                            }
                        } catch (t: Throwable) {
                            CrashReporter.handleThrowable(nameListFilter::class.java, t)
                        }
                    }
                }
            }
        }
    }

    /**
     * The exception is passed to FirebaseCrashlytics.a whatever the kind.
     */
    override fun onFailure(exception: Exception) {
        FirebaseCrashlytics.a(exception)
    }

}
