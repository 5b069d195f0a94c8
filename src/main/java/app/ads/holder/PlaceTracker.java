/*
 * The shared base of the per-format ad holders. Each subclass stores one ad and says whether it is
 * active; this class ties that state to the place record.
 */
package app.ads.holder;

import app.state.AdPlace;
import java.util.concurrent.CancellationException;

/**
 * A tracker bound to one ad place. The place's loaded flag follows the ad this tracker holds, and
 * stop() drops the ad and clears the request state.
 */
public abstract class PlaceTracker extends TrackerBase {
    public AdPlace adPlace;

    protected PlaceTracker(AdPlace adPlace) {
        super(0);
        this.adPlace = adPlace;
    }

    @Override
    public AdPlace getState() {
        return adPlace;
    }

    /** Moves to a newer copy of the place, carrying the loaded flag over. */
    @Override
    public void setState(AdPlace adPlace) {
        // Writes the flag into the new copy before switching, so the new copy never starts with a
        // stale flag.
        adPlace.setHasAd(isActive());
        this.adPlace = adPlace;
    }

    @Override
    public void stop() {
        started = false;
        paused = false;
        running = false;
        retryCount = 0;
        if (callback != null) {
            callback.cancel((CancellationException) null);
            callback = null;
        }
        clearAd();
        // Needed because the subclasses' clearAd methods only drop the ad and leave the flag as it
        // was.
        adPlace.setHasAd(false);
    }

    protected abstract void clearAd();
}
