package util

import android.app.Activity
import android.content.Context
import app.ads.events.AdConfigKey
import views.ViewUtils

/** Screen helpers the scanner calls. */
object ActivityViews {
    /** Shows the back interstitial of [place]. */
    fun showBackAd(adConfig: AdConfigKey, activity: Activity, place: String) = adConfig.showAd(activity, place)

    fun isRtl(context: Context): Boolean = ViewUtils.isRtl(context)
}
