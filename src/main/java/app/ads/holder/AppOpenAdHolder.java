/*
 * Holds the loaded app-open ad of one place. The setter keeps the place's loaded flag in step, and
 * stop() from PlaceTracker clears the ad.
 */
package app.ads.holder;

import app.state.AdPlace;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdHolder extends PlaceTracker {
    private AppOpenAd appOpenAd;

    public AppOpenAdHolder(AdPlace adPlace) {
        super(adPlace);
    }

    public AppOpenAd getAppOpenAd() {
        return appOpenAd;
    }

    public void setAppOpenAd(AppOpenAd appOpenAd) {
        this.appOpenAd = appOpenAd;
        // Passing null marks the place as empty.
        adPlace.setHasAd(appOpenAd != null);
    }

    @Override
    public String getName() {
        return "AppOpenAd";
    }

    @Override
    public boolean isActive() {
        return appOpenAd != null;
    }

    @Override
    protected void clearAd() {
        appOpenAd = null;
    }
}
