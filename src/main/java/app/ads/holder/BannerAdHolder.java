/*
 * Holds the banner view of one place, plus the job that hands it to the screen. The place counts
 * as loaded only when the view is set and its load succeeded, so both setters recompute the flag
 * from isActive.
 */
package app.ads.holder;

import app.state.AdPlace;
import com.google.android.gms.ads.AdView;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class BannerAdHolder extends PlaceTracker {
    private AdView bannerAd;
    /** The job handing a loaded banner to the screen; see BannerAdLoadJob. */
    public Job jobNotifyBannerLoaded;
    public boolean isCanShowBannerCollapsibleIfNeed;
    private boolean loadSuccess;
    /** Banners handed to the screen since the holder was made. */
    public int collapsibleShowCount;

    public BannerAdHolder(AdPlace adPlace) {
        super(adPlace);
    }

    public AdView getBannerAd() {
        return bannerAd;
    }

    public void setBannerAd(AdView bannerAd) {
        this.bannerAd = bannerAd;
        adPlace.setHasAd(isActive());
    }

    /** Set by the banner's listener when its load ends. */
    public boolean isLoadSuccess() {
        return loadSuccess;
    }

    public void setLoadSuccess(boolean loadSuccess) {
        this.loadSuccess = loadSuccess;
        adPlace.setHasAd(isActive());
    }

    @Override
    public String getName() {
        return "BannerAd";
    }

    /** Only a banner whose load succeeded counts; the view exists from the request on. */
    @Override
    public boolean isActive() {
        return bannerAd != null && loadSuccess;
    }

    @Override
    protected void clearAd() {
        // Cancels a pending hand-off so it does not outlive the cleared banner.
        if (jobNotifyBannerLoaded != null) {
            jobNotifyBannerLoaded.cancel((CancellationException) null);
            jobNotifyBannerLoaded = null;
        }
        // Reset together with the view, so a new banner counts as not loaded until its listener
        // reports success.
        loadSuccess = false;
        bannerAd = null;
    }
}
