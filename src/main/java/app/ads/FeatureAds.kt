package app.ads

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.ads.events.AdConfigKey
import fb.ActivityViews

/** Shows the interstitial of a feature screen's place. */
fun launchFeatureAd(source: AdConfigKey, activity: Activity, adTag: String) = source.showAd(activity, adTag)

/** Shows the bottom banner of [placeName] while the screen is shown. */
fun AdConfigKey.registerBannerLifecycle(activity: Activity, placeName: String) =
    ActivityViews.showBottomBanner(this, activity, placeName)

/** Takes the bottom banner of [placeName] down again. */
fun AdConfigKey.unregisterBannerLifecycle(activity: FragmentActivity, placeName: String) =
    ActivityViews.destroyBanner(this, activity, placeName)
