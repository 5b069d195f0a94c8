/*
 * Holds final references to a configuration and a reporter, plus a shared EMPTY Unconstructible
 * created once at class load.
 */
package util.holder;

import configuration.Config;

import reporting.Reporter;

public final class ResponseHolder {
    public static final Unconstructible EMPTY = new Unconstructible(0);
    public final Config config;
    public final Reporter reporter;

    public ResponseHolder(Config config, Reporter reporter) {
        this.config = config;
        this.reporter = reporter;
    }
}
