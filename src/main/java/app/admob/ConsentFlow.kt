package app.admob

import app.callbacks.PaidEventListener
import app.events.ConsentRequestKey
import app.analytics.session.SessionEventGdtLogger
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.withContext

/**
 * Runs one consent info request for the splash activity, using debug settings built from fetched
 * remote config.
 */
class ConsentFlow(private val consentManager: AdmobManager, private val activity: SplashActivity) {
    suspend fun run() {
        // The config fetch runs on the oc.M_2.b dispatcher, and its result is needed before any
        // debug settings are built.
        val remoteConfig = withContext(oc.M_2.b) { FetchConfigTask(consentManager).run() }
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
        consentManager.consentInformation.requestConsentInfoUpdate(activity, params, PaidEventListener(8, activity, consentManager), SessionEventGdtLogger(consentManager, 8))
    }
}
