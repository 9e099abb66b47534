/*
 * Throws an AssertionError naming both values when two ints differ; equal values return silently.
 */
package app.ui;

public abstract class AssertHelper {

    public static void check(int expected, int actual) {
        if (expected != actual) {
            throw new AssertionError("ASSERT ERROR: : values are not equal: " + expected + "!=" + actual);
        }
    }
}
