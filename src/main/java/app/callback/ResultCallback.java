/*
 * Adds no members of its own; it only extends BaseCallback.
 */
package app.callback;

import app.callback.base.BaseCallback;

public interface ResultCallback extends BaseCallback {
}
