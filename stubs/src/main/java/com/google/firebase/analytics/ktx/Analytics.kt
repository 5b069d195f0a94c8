// Stand-in for the Firebase Analytics Kotlin extensions (com.google.firebase:firebase-analytics-ktx).
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/** The same process-wide instance that FirebaseAnalytics.getInstance returns. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.shared()

/** Applies the consent types set in [block]; the ones left null are not sent. */
fun FirebaseAnalytics.setConsent(block: ConsentBuilder.() -> Unit) {
    setConsent(ConsentBuilder().apply(block).asMap())
}

class ConsentBuilder {
    var adStorage: FirebaseAnalytics.ConsentStatus? = null
    var analyticsStorage: FirebaseAnalytics.ConsentStatus? = null
    var adUserData: FirebaseAnalytics.ConsentStatus? = null
    var adPersonalization: FirebaseAnalytics.ConsentStatus? = null

    fun asMap(): Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> {
        val map = LinkedHashMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>()
        adStorage?.let { map[FirebaseAnalytics.ConsentType.AD_STORAGE] = it }
        analyticsStorage?.let { map[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] = it }
        adUserData?.let { map[FirebaseAnalytics.ConsentType.AD_USER_DATA] = it }
        adPersonalization?.let { map[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] = it }
        return map
    }
}

/** Collects event parameters into [bundle]. */
class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)

    fun param(key: String, value: Double) = bundle.putDouble(key, value)

    /**
     * Only String, Double and Long values can be put here, while the Firebase ParametersBuilder
     * also takes a Bundle and an array of Bundles.
     */
    fun param(key: String, value: Long) = bundle.putLong(key, value)
}
