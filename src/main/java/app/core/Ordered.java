/*
 * Exposes one integer order value; implementers decide its meaning.
 */
package app.core;

public interface Ordered {
    int getOrder();
}
