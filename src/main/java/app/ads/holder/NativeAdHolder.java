/*
 * Holds the loaded native ad of one place; the setter updates the place's loaded flag, so setting
 * null marks the place empty.
 */
package app.ads.holder;

import app.state.AdPlace;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdHolder extends PlaceTracker {
    private NativeAd nativeAd;

    public NativeAdHolder(AdPlace adPlace) {
        super(adPlace);
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        adPlace.setHasAd(nativeAd != null);
    }

    @Override
    public String getName() {
        return "NativeAd";
    }

    @Override
    public boolean isActive() {
        // Whether an ad is held decides activity on its own; unlike banners, there is no separate
        // load-success flag.
        return nativeAd != null;
    }

    /** The ad object may be lent to other holders, so it is only dropped here, not destroyed. */
    @Override
    protected void clearAd() {
        nativeAd = null;
    }
}
