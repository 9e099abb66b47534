package app.core;

/**
 * Receives the result of a dialog or a choice. The result may be null.
 */
public interface ItemCallback {
    void onResult(DataSource result);
}
