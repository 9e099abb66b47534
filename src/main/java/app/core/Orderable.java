package app.core;

import app.model.Identified2;

/**
 * An entry that can be moved among the given item's neighbours only when both are in the same
 * section of the list.
 */
public interface Orderable {
    boolean isInSameSection(Identified2 item);
}
