/*
 * Gives access to an entry's count as a boxed Integer.
 */
package app.model;

public interface Prioritized {
    Integer getCount();
}
