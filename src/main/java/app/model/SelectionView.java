package app.model;

import app.core.SelectionModeListener;

/**
 * A list adapter that the action mode switches into and out of selection mode, and whose
 * selection it clears.
 */
public interface SelectionView extends SelectionModeListener {
}
