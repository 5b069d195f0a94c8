/*
 * Holds the loaded interstitial of one place. isActive is true exactly while an ad is held, and
 * the setter copies that into the place's loaded flag, so passing null marks the place empty.
 * stop() from PlaceTracker drops the ad.
 */
package app.ads.holder;

import app.state.AdPlace;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdHolder extends PlaceTracker {
    private InterstitialAd interstitialAd;

    public InterstitialAdHolder(AdPlace adPlace) {
        super(adPlace);
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
        adPlace.setHasAd(interstitialAd != null);
    }

    @Override
    public String getName() {
        return "InterstitialAd";
    }

    @Override
    public boolean isActive() {
        return interstitialAd != null;
    }

    @Override
    protected void clearAd() {
        interstitialAd = null;
    }
}
