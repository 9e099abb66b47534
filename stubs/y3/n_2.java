// Stand-in for kotlin.ResultKt.createFailure (kotlin stdlib under a one-letter name): wraps an exception as a failed result.
package y3;

public final class n_2 {
    private n_2() {
    }

    public static Object a(Throwable exception) {
        return new Failure(exception);
    }

    /** A failed result holding its exception. */
    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }
}
