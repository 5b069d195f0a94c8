package extensions

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.ads.events.AdConfigKey
import fb.ActivityViews

// Ad requests in the forms screens call; inline ads go through AdConfigKey.loadInlineAd with the
// requester index that tells apart several slots of one place.

/** Inline ad of the current screen, shown as soon as it loads. */
fun AdConfigKey.loadBanner(activity: Activity, placeName: String) = ActivityViews.showBottomBanner(this, activity, placeName)

fun AdConfigKey.loadBannerAd(activity: Activity, placeName: String) = ActivityViews.showBottomBanner(this, activity, placeName)

fun AdConfigKey.showBanner(activity: Activity, placeName: String) = ActivityViews.showBottomBanner(this, activity, placeName)

/** Inline ad of slot [requester] on the current screen, shown as soon as it loads. */
fun AdConfigKey.loadAd(activity: Activity, placeName: String, requester: Int) =
    loadInlineAd(activity, placeName, true, requester)

fun AdConfigKey.requestNativeAd(activity: Activity, placeName: String, requester: Int) =
    loadInlineAd(activity, placeName, true, requester)

/** Inline ad of a screen that comes next, kept until that screen shows it. */
fun AdConfigKey.loadNativeAd(activity: Activity, placeName: String) = ActivityViews.loadBottomAd(this, activity, placeName)

/** Stops and drops the inline ad of a screen that is going away. */
fun AdConfigKey.destroyBanner(activity: FragmentActivity, placeName: String) = ActivityViews.destroyBanner(this, activity, placeName)

/** Loads the full-screen ad of the place without showing it. */
fun AdConfigKey.loadInterstitial(activity: Activity, placeName: String) = showInterstitial(activity, adId = placeName)

fun AdConfigKey.loadInterstitialAd(activity: Activity, placeName: String) = showInterstitial(activity, adId = placeName)
