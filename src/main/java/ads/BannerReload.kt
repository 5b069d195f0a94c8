package ads

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.ads.events.AdConfigKey

/** Drops the place's banner and loads a fresh one. */
fun AdConfigKey.reloadBannerAd(activity: Activity, placeName: String) =
    clearAd(activity as FragmentActivity, placeName, true, 0)
