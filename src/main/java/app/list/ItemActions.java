/*
 * Item operations by position, by id string, or moving several items to a target.
 */
package app.list;

import java.util.List;

public interface ItemActions {

    void removeItemAt(int position);

    void renameItem(String id);

    void moveItems(List items, String target);
}
