package app.callback.base;

/**
 * Marker base of the callbacks that receive values; it declares no members of its own.
 */
public interface BaseValueCallback {
}
