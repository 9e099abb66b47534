package app.callback.base;

/**
 * Base of the app's callbacks; nothing calls a member of it.
 */
public interface BaseValueCallback {
}
