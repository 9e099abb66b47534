/*
 * Switched into or out of selection mode, and told to clear its selection.
 */
package app.core;

public interface SelectionModeListener {
    void setSelectionMode(boolean enabled);

    void clearSelection();
}
