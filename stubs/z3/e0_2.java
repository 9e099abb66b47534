// Stand-in for kotlin.collections.MapsKt__MapsJVMKt (under a one-letter name): mapCapacity.
package z3;

public final class e0_2 {
    private e0_2() {
    }

    /** A hash map capacity that holds count entries without resizing. */
    public static int a(int count) {
        if (count < 0) {
            return count;
        }
        if (count < 3) {
            return count + 1;
        }
        if (count < (1 << 30)) {
            return (int) (count / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
