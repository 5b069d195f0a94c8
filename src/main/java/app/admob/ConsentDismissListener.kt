/*
 * Handles a consent form dismissal by logging any form error's code and message under the
 * AdmobManager tag, then calling AdmobManager.initAnalyticsConsent with the manager whether or not
 * an error occurred.
 */
package app.admob

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentDismissListener(private val manager: AdmobManager) :
    ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        formError?.let { error ->
            Log.e(
                "AdmobManager",
                "LoadAndShowError " + String.format(
                    "%s: %s",
                    error.errorCode,
                    error.message,
                )
            )
        }

        AdmobManager.initAnalyticsConsent(manager)
    }
}
