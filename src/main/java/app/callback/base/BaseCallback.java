package app.callback.base;

/**
 * Marker base of the result callbacks; it declares no members of its own.
 */
public interface BaseCallback {
}
