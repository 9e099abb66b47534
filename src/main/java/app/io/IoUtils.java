/*
 * Closes a resource in a way that does not hide an earlier failure, and rethrows any throwable,
 * checked ones included, without declaring it.
 */
package app.io;

import java.io.Closeable;

import app.util.ThrowableUtils;

public abstract class IoUtils {

    /**
     * With no cause, a close failure propagates. With a cause, a close failure is added to it as
     * suppressed and not thrown. A null closeable does nothing.
     */
    public static final void close(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        ThrowableUtils.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception leaves without a throws
        // clause. The return type lets callers write "throw rethrow(x)".
        throw (T) thrown;
    }
}
