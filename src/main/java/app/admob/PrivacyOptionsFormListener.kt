/*
 * Logs the error code and message when the consent privacy-options form closes with an error; a
 * dismissal without an error does nothing.
 */
package app.admob

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class PrivacyOptionsFormListener : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            Log.e("AdmobManager", "PrivacyOptionsForm ${String.format("%s: %s", formError.errorCode, formError.message)}")
        }
    }
}
