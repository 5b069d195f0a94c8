/*
 * Holds the loaded rewarded interstitial of one place, with whether its reward was earned and the
 * reward amount. Only the ad drives the place's loaded flag. stop() clears the ad but leaves
 * earnedReward and amount as they were, so both must be set again for each show.
 */
package app.ads.holder;

import app.state.AdPlace;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public final class RewardedInterstitialAdHolder extends PlaceTracker {
    private RewardedInterstitialAd rewardedInterstitialAd;
    private boolean earnedReward;
    public int amount;

    public RewardedInterstitialAdHolder(AdPlace adPlace) {
        super(adPlace);
    }

    public RewardedInterstitialAd getRewardedInterstitialAd() {
        return rewardedInterstitialAd;
    }

    public void setRewardedInterstitialAd(RewardedInterstitialAd ad) {
        this.rewardedInterstitialAd = ad;
        adPlace.setHasAd(ad != null);
    }

    public boolean getEarnedReward() {
        return earnedReward;
    }

    public void setEarnedReward(boolean earnedReward) {
        this.earnedReward = earnedReward;
    }

    @Override
    public String getName() {
        return "RewardedInterstitialAd";
    }

    @Override
    public boolean isActive() {
        return rewardedInterstitialAd != null;
    }

    @Override
    protected void clearAd() {
        rewardedInterstitialAd = null;
    }
}
