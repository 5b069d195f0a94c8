/*
 * Holds a single zero-valued int constant for the crop package.
 */
package app.scanner.crop;

public final class ScannerConstants {
    public static final int DEFAULT_INT = 0;
}
