/*
 * Holds a single int constant, zero, for the crop package.
 */
package app.scanner.crop;

public final class ScannerDefaults {
    public static final int DEFAULT_INT = 0;
}
