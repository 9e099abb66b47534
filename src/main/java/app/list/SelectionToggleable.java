/*
 * A ListModel whose selection mode can be switched on or off.
 */
package app.list;

import app.model.ListModel;

public interface SelectionToggleable extends ListModel {

    void setSelectionEnabled(boolean enabled);
}
