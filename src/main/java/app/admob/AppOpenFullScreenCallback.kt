/*
 * Reacts to full-screen events of an app-open ad kept by an AppOpenAdHolder. When the ad shows, a
 * white full-size view with id 9999 is added over the content and the window is made untouchable.
 * On dismissal that view and flag are removed, the router's isShowingAd is cleared, the holder is
 * stopped and a SaveKeyTask runs on the router's scope. A failure to show clears isShowingAd and
 * then either reloads or marks a retry, and a click preloads the same place.
 */
package app.admob

import analytics.AnalyticsTracker
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.ads.holder.AppOpenAdHolder
import app.ads.holder.TimerState
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger

class AppOpenFullScreenCallback(
    private val adId: String,
    private val activity: Activity,
    private val manager: AdRouter,
    private val holder: AppOpenAdHolder,
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        (manager.adConfigKey as AdmobManager).preloadPlace(adId)
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        Log.i("AdmobManager", "AppOpenAd $adId dismissed")
        TimerState.elapsedTime = AnalyticsLogger.now()

        val view = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // Removes the overlay that onAdShowedFullScreenContent added, found by its id 9999; the
        // safe call skips removal when the content view is not found.
        view?.removeView(view.findViewById(9999))
        // Clears the flag set while the ad was showing; without this the activity would keep
        // ignoring touches after the ad closes.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        manager.isShowingAd = false

        holder.stop()

        manager.scope.launch {
            SaveKeyTask(manager, adId).run()
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdShowedFullScreenContent()
        Log.i("AdmobManager", "AppOpenAd $adId failed to show")
        Firebase.crashlytics.recordException(Throwable("AppOpenAd show failed $adId with code: ${adError.code}; ${adError.message}"))
        var retry = false
        manager.isShowingAd = false

        // Only errors other than code 3 stop the holder and request a new app-open load at once;
        // code 3 leaves the holder running and passes retry = true to SaveFlagTask.
        if (adError.code != 3) {
            holder.stop()
            manager.loadAppOpenAd(activity, "reopen_app")
        } else {
            retry = true
        }

        manager.scope.launch {
            SaveFlagTask(manager, adId, retry).run()
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        (manager.analyticsManager as AnalyticsTracker).appEventsLogger.logEvent("AdImpression")
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        Log.i("AdmobManager", "AppOpenAd $adId showed")

        // White overlay that blocks touches while the ad is on screen
        val view: View = FrameLayout(activity)
        view.id = 9999
        view.setBackgroundColor(activity.getColor(android.R.color.white))
        val v = activity.window.decorView.findViewById<View>(android.R.id.content)
        (v as FrameLayout).apply {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }

        manager.scope.launch {
            SaveKeyTask2(manager, adId).run()
        }
    }
}
