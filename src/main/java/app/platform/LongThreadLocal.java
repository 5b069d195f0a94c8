/*
 * Gives each thread its own Long, which starts at 0 until set.
 */
package app.platform;

public final class LongThreadLocal extends ThreadLocal<Long> {
    @Override // java.lang.ThreadLocal
    public final Long initialValue() {
        return 0L;
    }
}
