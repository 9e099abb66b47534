/*
 * Takes a whole list of items to save in one call.
 */
package app.contract;

import java.util.ArrayList;

public interface ItemSaver {
    void saveItems(ArrayList items);
}
