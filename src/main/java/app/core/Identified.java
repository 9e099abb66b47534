/*
 * A Named entry that also exposes an integer id.
 */
package app.core;

public interface Identified extends Named {
    int getId();
}
