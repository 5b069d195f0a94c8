/*
 * Pairs a user agent with its list of used dates and compares instances by value.
 */
package heartbeat;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult extends HeartBeatInfo {
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResult(String str, ArrayList arrayList) {
        // A null user agent is rejected with a NullPointerException, while the dates list is
        // stored without a check.
        if (str != null) {
            this.userAgent = str;
            this.usedDates = arrayList;
            return;
        }
        throw new NullPointerException("Null userAgent");
    }

    public final List getUsedDates() {
        return this.usedDates;
    }

    public final String getUserAgent() {
        return this.userAgent;
    }

    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        // Any HeartBeatInfo with an equal agent and equal dates counts as equal, not only another
        // HeartBeatResult.
        if (!(obj instanceof HeartBeatInfo)) {
            return false;
        }
        HeartBeatInfo other = (HeartBeatInfo) obj;
        if (!this.userAgent.equals(other.getUserAgent()) || !this.usedDates.equals(other.getUsedDates())) {
            equal = false;
        }
        return equal;
    }

    public final int hashCode() {
        // Combines the agent hash and the dates hash using XOR and the multiplier 1000003, over
        // the same two fields that equals compares.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
