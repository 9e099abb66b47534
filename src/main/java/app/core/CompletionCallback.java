package app.core;

/**
 * Run once a list change has been applied.
 */
public interface CompletionCallback {
    void execute();
}
