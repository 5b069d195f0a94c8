/*
 * Coordinates app-open ads per place. showAd and loadAppOpenAd resolve a holder through prepare,
 * which gives null for places that are not app-open or may not show ads now. requestLoad and
 * loadAd then start AppOpenAd.load, and its callback fills the holder. Outcomes are reported by
 * launching SaveKeyTask3, SaveKeyTask4 or SaveFlagTask on a main-thread scope, and adEvents
 * narrows eventFlow to places the splash asked for. Lifecycle callbacks track the activity ads are
 * shown over, and isShowingAd pins that activity while an ad is up.
 */
package app.admob

import analytics.AnalyticsManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.events.AdCacheKey
import app.ads.events.AdConfigKey
import app.ads.events.AdFetchKey
import app.ads.events.AdFlagKey
import app.ads.events.AdStateKey
import app.ads.events.AppOpenEvent
import app.ads.holder.AppOpenAdHolder
import app.remoteconfig.AdConfigProvider
import app.remoteconfig.RemoteConfigRepository
import app.state.AdType
import com.google.android.gms.ads.appopen.AppOpenAd
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import prefs.AppPreferences
import app.resources.NetworkMonitor

/**
 * App-open ads, one [AppOpenAdHolder] per ad place. A loaded ad expires after four hours (see
 * AppOpenLoadCallback). Every outcome goes out on [eventFlow]; [adEvents] gives the splash the
 * outcomes of the places it asked for through [showAd].
 */
@Singleton
class AdRouter @Inject constructor(
    @ApplicationContext val context: Context,
    @JvmField val remoteConfigRepository: RemoteConfigRepository,
    @JvmField val analyticsManager: AnalyticsManager,
    val adConfigKey: AdConfigKey,
    @JvmField val appPreferences: AppPreferences,
) : Application.ActivityLifecycleCallbacks {

    /**
     * SupervisorJob stops one failed task from cancelling the others, and every task runs on the
     * main thread.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The cast holds under Hilt only because AdsModule binds AdConfigKey to AdmobManager.
     */
    @JvmField
    val admobManager: AdmobManager = adConfigKey as AdmobManager

    val configProvider: AdConfigProvider
        get() = remoteConfigRepository as AdConfigProvider

    /**
     * One holder per place id. Nothing here removes holders, so a loaded ad and its retry state
     * last between requests.
     */
    @JvmField
    val holders: LinkedHashMap<String, AppOpenAdHolder> = LinkedHashMap()

    /**
     * There is no replay, so an event emitted while nobody collects is dropped; while collectors
     * exist, emit waits until each has taken the event.
     */
    val eventFlow: MutableSharedFlow<AppOpenEvent> = MutableSharedFlow()

    /** Places asked for through [showAd]; only their outcomes reach [adEvents]. */
    private val requestedPlaces: MutableSet<String> = LinkedHashSet()

    /**
     * true when an asked-for ad loaded or was dismissed, false when it could not be loaded or
     * shown. The splash reads the first value as the load outcome and a second one as the end.
     */
    val adEvents: Flow<Boolean> = eventFlow.mapNotNull { event ->
        if (event.key !in requestedPlaces) return@mapNotNull null
        // Example: an AdFetchKey for a place the splash asked for gives false, and an AdStateKey
        // for a place never asked for gives nothing. Other event types are dropped.
        when (event) {
            is AdStateKey, is AdCacheKey -> true
            is AdFetchKey, is AdFlagKey -> false
            else -> null
        }
    }

    /** The started activity on top, if any; app-open ads are shown over it. */
    @JvmField
    var currentActivity: Activity? = null

    /**
     * Set just before a show is launched. While it is true, showInterstitial returns at once and
     * the lifecycle callbacks stop replacing currentActivity.
     */
    var isShowingAd = false

    /** Expiry of the latest loaded ad. */
    var adTimer: AppOpenTimer? = null

    /** While set, no background (reopen) ad is loaded; the splash lifts it. */
    @JvmField
    var flowBlocked = true

    /** While set, the next return to the foreground from the splash is not logged. */
    @JvmField
    var skipNextOpen = false

    /**
     * Registration happens in the constructor, so activities are tracked from the first injection.
     * If the application context is not an Application, the callbacks are never registered.
     */
    init {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))
    }

    /**
     * From now on, loadAppOpenAd may start background loads.
     */
    fun allowPreloadAllAd() {
        flowBlocked = false
    }

    /** The splash's request: loads the place's ad, or reports at once when it cannot have one. */
    fun showAd(activity: Activity, id: String) {
        // The place is recorded first, so even the immediate failure below passes the adEvents
        // filter.
        requestedPlaces.add(id)
        val holder = prepare(id)
        if (holder == null) {
            markFailed(id)
            return
        }
        holder.ready = true
        // An ad that is already loaded is reported as a success, and no new load starts.
        if (holder.isActive()) {
            scope.launch { SaveKeyTask3(this@AdRouter, id).run() }
        } else {
            requestLoad(activity, holder, id)
        }
    }

    /**
     * Shows the place's loaded ad. With a load under way the ad is shown when it lands; with
     * neither, the failure is reported so the waiting screen goes on.
     */
    fun showInterstitial(activity: Activity, id: String) {
        // Only one ad shows at a time. A request made during a show is ignored and reports
        // nothing.
        if (isShowingAd) return
        val holder = holders[id]
        when {
            holder != null && holder.isActive() -> {
                // Set before the launch, so a second call arriving before the coroutine runs
                // already stops at the guard.
                isShowingAd = true
                val callback = AppOpenFullScreenCallback(id, activity, this, holder)
                scope.launch { appOpenShowCoroutine(id, holder, callback, activity, this@AdRouter) }
            }

            // loadAd sets paused just before each request, so here it means a load is in flight.
            holder != null && holder.paused -> holder.running = true
            else -> scope.launch { SaveFlagTask(this@AdRouter, id, false).run() }
        }
    }

    /** Shows the place's app-open ad over [activity] when the app comes back to the foreground. */
    fun showAppOpenAd(activity: Activity, id: String) {
        showInterstitial(activity, id)
    }

    /** Loads the place's ad in the background, unless blocked or already loaded. */
    fun loadAppOpenAd(activity: Activity, id: String) {
        if (flowBlocked) return
        // Unlike showAd, this reports nothing for a place that cannot have an ad.
        val holder = prepare(id) ?: return
        if (!holder.isActive()) requestLoad(activity, holder, id)
    }

    /** Starts one load request for a place prepared before. */
    fun loadAd(activity: Activity, id: String) {
        // prepare must already have run for this id; unknown ids are ignored.
        val holder = holders[id] ?: return
        if (!holder.enabled || holder.isActive()) return
        // Marks the request as in flight; requestLoad and showInterstitial read this flag.
        holder.paused = true
        AppOpenAd.load(
            activity,
            admobManager.getAdUnit(holder.adPlace).id(),
            admobManager.buildAdRequest(null, false, false),
            AppOpenLoadCallback(id, System.currentTimeMillis(), holder, this, activity),
        )
    }

    /** Reports that the place's ad could not be loaded. */
    fun markFailed(id: String) {
        // Reported from a launched coroutine, so the failure reaches eventFlow only after the
        // current call returns.
        scope.launch { SaveKeyTask4(this@AdRouter, id).run() }
    }

    /** The place's holder, or null when the place is no app-open place or may not show ads now. */
    private fun prepare(id: String): AppOpenAdHolder? {
        val adPlace = admobManager.getAdPlace(id)
        // The place is read again on each call, so a place switched off or moved to another format
        // stops getting ads.
        if (adPlace.adType() != AdType.AppOpen || admobManager.isNotAbleToVisibleAdsToUser(id)) return null
        // getOrPut keeps one holder per id, and setState refreshes it with the current place.
        val holder = holders.getOrPut(id) { AppOpenAdHolder(adPlace) }
        holder.setState(adPlace)
        return holder
    }

    private fun requestLoad(activity: Activity, holder: AppOpenAdHolder, id: String) {
        // A paused holder has a request in flight; its callback reports.
        if (holder.paused) return
        // Without a network the failure is reported at once rather than after a request fails.
        if (!NetworkMonitor.isNetworkAvailable(context)) {
            markFailed(id)
            return
        }
        // A fresh request restarts the retry count at zero; loadAd does not touch it.
        holder.retryCount = 0
        loadAd(activity, id)
    }

    override fun onActivityStarted(activity: Activity) {
        // The ad's own activity never becomes the one ads are shown over.
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps the current activity when some other activity is destroyed.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    companion object {
        /** While set, leaving the app loads no reopen ad. */
        @JvmField
        var handlingClick = false
    }
}
