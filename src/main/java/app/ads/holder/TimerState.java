/*
 * Static holder for shared timer state: the ResetTimer, several long time values and a tick count,
 * two of which ResetTimer zeroes.
 */
package app.ads.holder;

public final class TimerState {
    public static ResetTimer timer;
    public static long endTime;
    public static long elapsedTime;
    public static long totalTime;
    public static long startTime;
    public static long lastTick;
    public static int tickCount;


    private TimerState() {

    }

    public static final TimerState INSTANCE = new TimerState();

}
