/*
 * Tracks the app moving between foreground and background and drives the reopen app-open ad around
 * those moves, working through the shared AdRouter and static BaseApp state. On each start and
 * stop it logs a first-open analytics event chosen by the ad-clicked preference and the start
 * screen ordinal. onStop stores the stop time and may load an app-open ad. onStart launches a
 * PreloadAdTask and then shows the ad unless a guard returns early. The timeout check in onStart
 * relies on onStop having stored BaseApp.startTimeMillis.
 */
package app.admob;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.elnetra.base.BaseApp;

import app.remoteconfig.AdConfigProvider;
import prefs.AppPreferences;
import app.remoteconfig.RemoteConfigRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.analytics.AnalyticsLogger;

public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * Shared router that supplies preferences, analytics, config, the current activity and the
     * flags that both callbacks read and clear.
     */
    public final AdRouter manager;

    public AppLifecycleObserver(AdRouter adManager) {
        this.manager = adManager;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Activity activity;
        BaseApp.background = true;
        Log.e("AppScreen", "TO FOREGROUND");
        AppPreferences appPreferences = this.manager.appPreferences;
        // Property slot 16 holds the ad-clicked flag
        boolean adClicked = (Boolean) appPreferences.adClickedFlag.getValue(appPreferences, AppPreferences.PROPERTIES[16]);
        // The ad-clicked flag only picks which family of event names is logged. Ordinal 1 logs the
        // splash event, 2 the intro event and 7 the language event; any other ordinal logs
        // nothing.
        if (!adClicked) {
            int i = BaseApp.startScreen.ordinal();
            if (i != 1) {
                if (i != 2) {
                    if (i == 7) {
                        AnalyticsLogger.logEvent(this.manager.analyticsManager, "first_open_2_language_to_foreground");
                    }
                } else {
                    AnalyticsLogger.logEvent(this.manager.analyticsManager, "first_open_3_intro_to_foreground");
                }
            } else if (this.manager.skipNextOpen) {
                this.manager.skipNextOpen = false;
            } else {
                AnalyticsLogger.logEvent(this.manager.analyticsManager, "first_open_1_splash_to_foreground");
            }
        } else {
            int i2 = BaseApp.startScreen.ordinal();
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 == 7) {
                        AnalyticsLogger.logEvent(this.manager.analyticsManager, "first_open_2_language_ad_clicked_to_foreground");
                    }
                } else {
                    AnalyticsLogger.logEvent(this.manager.analyticsManager, "first_open_3_intro_ad_click_to_foreground");
                }
            } else if (this.manager.skipNextOpen) {
                this.manager.skipNextOpen = false;
            } else {
                AnalyticsLogger.logEvent(this.manager.analyticsManager, "first_open_1_splash_ad_clicked_to_foreground");
            }
        }
        // The preload task is launched before the blocking guards, so it runs on every start, even
        // when no ad will be shown.
        BuildersKt.launch(this.manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PreloadAdTask(this.manager).run(continuation));
        if (this.manager.flowBlocked) {
            return;
        }
        // BaseApp.ready suppresses only this one reopen and is cleared, so the next start can
        // proceed to the ad.
        if (BaseApp.ready) {
            BaseApp.ready = false;
            return;
        }
        // A zero start time means no stop has been recorded yet, so the timeout check is skipped.
        // For example, a stored value of 10000 and a current value of 40000 give an elapsed value
        // of 30000; with reopenTimeout 20000 and reopenTimeoutEnabled true, the method returns
        // without an ad.
        if (BaseApp.startTimeMillis != 0L) {
            long elapsed = AnalyticsLogger.now() - BaseApp.startTimeMillis;
            RemoteConfigRepository repository = this.manager.remoteConfigRepository;
            // Skip the reopen ad when the app stayed in background longer than the configured timeout
            if (elapsed > ((AdConfigProvider) repository).getAppRawConfig().reopenTimeout && ((AdConfigProvider) repository).getAppRawConfig().reopenTimeoutEnabled) {
                return;
            }
        }
        activity = this.manager.currentActivity;
        if (activity != null) {
            this.manager.showAppOpenAd(activity, "reopen_app");
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        BaseApp.background = false;
        // The stop time is saved for the elapsed-time check in the next onStart.
        BaseApp.startTimeMillis = AnalyticsLogger.now();
        AppPreferences appPreferences = this.manager.appPreferences;
        boolean adClicked = (Boolean) appPreferences.adClickedFlag.getValue(appPreferences, AppPreferences.PROPERTIES[16]);
        if (!adClicked) {
            int i = BaseApp.startScreen.ordinal();
            if (i != 1) {
                if (i != 2) {
                    if (i == 7) {
                        AnalyticsLogger.logEvent(this.manager.analyticsManager, "first_open_2_language_to_background");
                    }
                } else {
                    AnalyticsLogger.logEvent(this.manager.analyticsManager, "first_open_3_intro_to_background");
                }
            } else {
                AnalyticsLogger.logEvent(this.manager.analyticsManager, "first_open_1_splash_to_background");
            }
        } else {
            int i2 = BaseApp.startScreen.ordinal();
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 == 7) {
                        AnalyticsLogger.logEvent(this.manager.analyticsManager, "first_open_2_language_ad_clicked_to_background");
                    }
                } else {
                    AnalyticsLogger.logEvent(this.manager.analyticsManager, "first_open_3_intro_ad_click_to_background");
                }
            } else if (this.manager.skipNextOpen) {
                this.manager.skipNextOpen = false;
            } else {
                AnalyticsLogger.logEvent(this.manager.analyticsManager, "first_open_1_splash_ad_clicked_to_background");
            }
        }
        // Nothing is loaded while the flow is blocked or a click is being handled, and
        // skipCollapsible is set only after these guards pass.
        if (this.manager.flowBlocked || AdRouter.handlingClick) {
            return;
        }
        AdmobManager admobManager = (AdmobManager) this.manager.admobManager;
        admobManager.skipCollapsible = true;
        // A load is skipped while any ad is on screen, or while BaseApp.ready is set, because the
        // next onStart would clear ready without showing an ad.
        if (this.manager.isShowingAd() || admobManager.isAdShowing() || BaseApp.ready) {
            return;
        }
        Activity activity = this.manager.currentActivity;
        if (activity != null) {
            // This uses the same reopen_app placement that onStart passes to showAppOpenAd.
            this.manager.loadAppOpenAd(activity, "reopen_app");
        }
    }
}
