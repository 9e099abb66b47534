/*
 * Name-based helpers for copying items from one list into another without repeating names.
 */
package app.garritia;

import app.model.Identified2;
import app.list.CheckableItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ItemListUtils {
    public static ArrayList cloneMissingItems(List list, ArrayList itemList) {
        ArrayList result = new ArrayList();
        Iterator iterator = itemList.iterator();
        while (iterator.hasNext()) {
            Identified2 item = (Identified2) iterator.next();
            if (indexOfByName(list, item) == -1) {
                // The copies are unchecked, and the result keeps itemList's order.
                CheckableItem itemCopy = (CheckableItem) ((CheckableItem) item).copy();
                itemCopy.uncheck();
                result.add(itemCopy);
            }
        }
        return result;
    }

    public static int indexOfByName(List list, Identified2 itemToMatch) {
        // Linear scan with exact String.equals that returns the first match, so cloneMissingItems
        // makes list size times itemList size comparisons.
        for (int i = 0; i < list.size(); i++) {
            if (((Identified2) list.get(i)).getName().equals(itemToMatch.getName())) {
                return i;
            }
        }
        return -1;
    }
}
