/*
 * Callback for a full replacement of the list and for a change of count entries starting at
 * position.
 */
package app.provider;

import java.util.ArrayList;

public interface ItemListListener {
	void onItemsSet(ArrayList items);
	void onItemsChanged(ArrayList items, int position, int count);
}
