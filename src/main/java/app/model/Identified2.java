package app.model;

import app.core.Identified;

/**
 * A list row: an item or a section header.
 */
public interface Identified2 extends Identified {
    boolean isHeader();
}
