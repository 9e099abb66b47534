/*
 * FailureHandler that never returns normally: throwFailure rethrows the given failure unchanged
 * through sneakyThrow, so its declared Object result is never produced.
 */
package app.error;

import app.async.AsyncResult;
import app.failure.Failure;
import app.failure.FailureHandler;

public final class ExceptionThrower implements FailureHandler {
    @Override
    public Object throwFailure(Failure failure, AsyncResult start) {
        try {
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
