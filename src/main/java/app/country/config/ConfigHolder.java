/*
 * Static constants built once when the class initializes: a Marker, whose int constructor ignores
 * its value, and a pool configuration.
 */
package app.country.config;

import pool.PoolConfig;

public final class ConfigHolder {
    public static final Marker marker = new Marker(0);
    public static final PoolConfig poolConfig = new PoolConfig(6, 120L, 1800L);

    public static final class Marker {
        public Marker(int marker) {
            this();
        }

        private Marker() {}
    }
}
