/*
 * Scales a page coordinate by a zoom factor as value × factor; for example, 120 at a factor of 1.5
 * gives 180.
 */
package calc;

/**
 * Scaling of page coordinates.
 */
public final class SchemaBuilder {
    /** A coordinate of a page at a zoom factor; the first of the three values is the one scaled. */
    public static double scale(double value, double min, double max, double factor) {
        return value * factor;
    }
}
