package app.admob

import android.app.Activity
import android.util.Log
import app.ads.events.ConsentRequestKey
import callbacks.PaidEventListener
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one consent info request for the splash activity, using debug settings built from fetched
 * remote config.
 */
class ConsentFlow(private val consentManager: AdmobManager, private val activity: Activity) {
    suspend fun run() {
        // The config fetch runs on the IO dispatcher, and its result is needed before any debug
        // settings are built.
        val remoteConfig = withContext(Dispatchers.IO) { FetchConfigTask(consentManager).run() }
        // Emitted only after the config fetch finishes and before the consent request is sent.
        consentManager.timeoutFlow.emit(ConsentRequestKey)
        val builder = ConsentDebugSettings.Builder(consentManager.context)
        // With debugEnabled the request is treated as coming from the EEA, otherwise the debug
        // geography is off.
        if (remoteConfig.debugEnabled) {
            builder.setDebugGeography(ConsentDebugSettings.DEBUG_GEOGRAPHY_EEA)
        } else {
            builder.setDebugGeography(ConsentDebugSettings.DEBUG_GEOGRAPHY_DISABLED)
        }
        // This hashed id is always added, in addition to any from remote config.
        builder.addTestDeviceHashedId("2E975C64DDAA3D9333C8FF6476133064")
        for (id in remoteConfig.testDeviceIds) builder.addTestDeviceHashedId(id)
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).setConsentDebugSettings(builder.build()).build()
        // A failed request goes on as a finished consent step, so ads still start.
        consentManager.consentInformation!!.requestConsentInfoUpdate(activity, params, PaidEventListener(8, activity, consentManager)) { error ->
            Log.e("AdmobManager", "RequestConsentError " + String.format("%s: %s", error.errorCode, error.message))
            AdmobManager.initAnalyticsConsent(consentManager)
        }
    }
}
