package app.base;

/**
 * A running task that a progress dialog can stop when the user backs out of it.
 */
public interface CancelableTask {
    void cancel();
}
