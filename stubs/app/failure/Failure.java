// Stand-in for the failure type of an async library (leftover): a throwable that ends an async result.
package app.failure;

public class Failure extends RuntimeException {
    public Failure(Throwable cause) {
        super(cause);
    }
}
