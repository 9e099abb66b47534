// Stand-in for kotlin.ExceptionsKt.addSuppressed (stdlib leftover): adds a suppressed exception to a cause.
package app.util;

public final class ThrowableUtils {
    private ThrowableUtils() {
    }

    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        if (cause != suppressed) {
            cause.addSuppressed(suppressed);
        }
    }
}
