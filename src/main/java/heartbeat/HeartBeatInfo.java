/*
 * Value holding a user agent and its used dates; create builds the concrete HeartBeatResult.
 */
package heartbeat;

import java.util.ArrayList;
import java.util.List;

public abstract class HeartBeatInfo {
    public abstract String getUserAgent();
    public abstract List getUsedDates();
    public static HeartBeatResult create(String userAgent, ArrayList usedDates) {
        return new HeartBeatResult(userAgent, usedDates);
    }
}
