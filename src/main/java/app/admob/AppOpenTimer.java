/*
 * Countdown that, when it finishes, stops every app-open ad holder in the router and then requests
 * a fresh reopen_app ad if an activity is current. The ticks, at the 1000 ms interval passed to
 * AdTimer, do nothing.
 */
package app.admob;

import android.app.Activity;

import app.ads.AdTimer;
import app.ads.holder.AppOpenAdHolder;

import java.util.Collection;

public final class AppOpenTimer extends AdTimer {
    public final AdRouter manager;

    public AppOpenTimer(AdRouter manager, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.manager = manager;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        Collection<AppOpenAdHolder> values = (Collection<AppOpenAdHolder>) this.manager.holders.values();
        for (AppOpenAdHolder appOpenAdHolder : values) {
            appOpenAdHolder.stop();
        }
        Activity activity = this.manager.currentActivity;
        if (activity != null) {
            this.manager.loadAppOpenAd(activity, "reopen_app");
        }
    }
}
