// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): records in memory what it is given.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.Collections

class FirebaseAnalytics private constructor() {

    /** One logged event; [params] is a copy of the bundle passed in, or null. */
    data class LoggedEvent(val name: String, val params: Bundle?)

    enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    enum class ConsentStatus { GRANTED, DENIED }

    private val loggedEvents = Collections.synchronizedList(ArrayList<LoggedEvent>())

    /** Events in the order they were logged. */
    val events: List<LoggedEvent>
        get() = synchronized(loggedEvents) { loggedEvents.toList() }

    /** Last value passed to [setAnalyticsCollectionEnabled]; collection is on until told otherwise. */
    @Volatile
    var isCollectionEnabled: Boolean = true
        private set

    private val consentMap = Collections.synchronizedMap(LinkedHashMap<ConsentType, ConsentStatus>())

    /** Consent as set so far; types never set are absent. */
    val consent: Map<ConsentType, ConsentStatus>
        get() = synchronized(consentMap) { LinkedHashMap(consentMap) }

    fun logEvent(name: String, params: Bundle?) {
        // Any name is kept here, with no length or character check, unlike Firebase Analytics,
        // which drops events whose names break its naming rules and never hands logged events
        // back.
        loggedEvents.add(LoggedEvent(name, params?.let { Bundle(it) }))
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        isCollectionEnabled = enabled
    }

    /** Types missing from [consentSettings] keep their earlier status. */
    fun setConsent(consentSettings: Map<ConsentType, ConsentStatus>) {
        consentMap.putAll(consentSettings)
    }

    /** Forgets every recorded event and setting. */
    fun clear() {
        loggedEvents.clear()
        consentMap.clear()
        isCollectionEnabled = true
    }

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        /** The process-wide instance; the context is not needed to record. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = shared()

        @JvmStatic
        internal fun shared(): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}
