/*
 * Holds the loaded rewarded ad of one place, with its earned flag and reward amount. The setter
 * keeps the place's loaded flag in step with the ad. The reward fields are separate, and stop()
 * resets only the ad, not them.
 */
package app.ads.holder;

import app.state.AdPlace;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedVideoAdHolder extends PlaceTracker {
    private RewardedAd rewardedAd;
    private boolean earnedReward;
    public int amount;

    public RewardedVideoAdHolder(AdPlace adPlace) {
        super(adPlace);
    }

    public RewardedAd getRewardedAd() {
        return rewardedAd;
    }

    public void setRewardedAd(RewardedAd ad) {
        this.rewardedAd = ad;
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
        return "RewardedAd";
    }

    @Override
    public boolean isActive() {
        return rewardedAd != null;
    }

    @Override
    protected void clearAd() {
        rewardedAd = null;
    }
}
