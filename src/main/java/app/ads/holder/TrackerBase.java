/*
 * Abstract base for ad-place trackers. Subclasses supply the name, the activity check, stop and
 * the AdPlace they track. Public fields hold status flags, a retry count, a start time, a
 * coroutine Job and an int state, and enabled starts true.
 */
package app.ads.holder;

import app.state.AdPlace;

import kotlinx.coroutines.Job;

public abstract class TrackerBase {
    public TrackerBase(int marker) {
        this();
    }

    private TrackerBase() {
    }

    public abstract AdPlace getState();
    public boolean started;
    public boolean finished;
    public boolean paused;
    public boolean enabled = true;
    public boolean cancelled;
    public int retryCount;
    public boolean running;
    public boolean ready;
    public long startedAt;
    public abstract String getName();
    public Job callback;
    public int state;
    public abstract boolean isActive();

    public abstract void stop();

    public abstract void setState(AdPlace adPlace);

}
