/*
 * Implements zze with no members; the private constructor blocks outside instantiation.
 */
package app.stats;

import com.google.android.gms.internal.stats.zze;

public final class StatsHelper implements zze {
    private StatsHelper() {}
}
