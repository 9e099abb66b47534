/*
 * Extends BaseValueCallback with setters for a name and an integer index.
 */
package app.callback;

import app.callback.base.BaseValueCallback;

public interface ValueSink extends BaseValueCallback {
    void setName(String name);

    void setIndex(int value);
}
