// Stand-in for kotlinx.coroutines DispatchedContinuation's resumeCancellableWith (under a one-letter name); with no dispatcher it resumes at once.
package w4;

import b4.d_2;
import i4.l_2;

public final class k_2 {
    private k_2() {
    }

    public static void b(d_2 continuation, Object result, l_2 onCancellation) {
        continuation.resumeWith(result);
    }

    /** The mask's bit 2 stands for a default (null) onCancellation. */
    public static void c(d_2 continuation, Object result, l_2 onCancellation, int mask, Object unused) {
        b(continuation, result, (mask & 2) != 0 ? null : onCancellation);
    }
}
