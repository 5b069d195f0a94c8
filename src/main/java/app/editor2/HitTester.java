/*
 * A single check that takes an int and an output int array and returns a boolean.
 */
package app.editor2;

public interface HitTester
{
    boolean test(int type, int[] rgbaOut);
}
