/*
 * Static helpers that read a stored list from the repository. loadList turns it into a
 * TripDuration holding the id, name, dates and a template flag, and createListSummary gathers the
 * list's items, source items and due items into ListStats. A list counts as a template when its
 * type equals the string "template".
 */
package app.garritia;

import app.common2.ShoppingList;
import app.data.AppRepository;
import app.stats.ListStats;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

public abstract class ListLoader {

    public static TripDuration loadList(int listId) {
        ShoppingList list = AppRepository.getInstance().getListById(listId);
        // When no list is found, its id and the result of removing it by id are recorded as
        // Crashlytics custom keys.
        if (list == null) {
            FirebaseCrashlytics.getInstance().setCustomKey("listId", String.valueOf(listId));
            boolean isDeleted = AppRepository.getInstance().removeItem(listId);
            FirebaseCrashlytics.getInstance().setCustomKey("isListExist", isDeleted);
        }
        String name = list.getName();
        String dateStart = list.getDateStart();
        String dateEnd = list.getDateEnd();
        boolean isTemplate = list.getType().equals("template");
        return new TripDuration(listId, name, dateStart, dateEnd, isTemplate);
    }

    public static ListStats createListSummary (ShoppingList list) {
        boolean isTemplate = list.getType().equals("template");
        ArrayList<ListItem> items = AppRepository.getInstance().getListsOf(list.getId(), isTemplate);
        ArrayList sourceItems = AppRepository.getInstance().getItemsOfList(list.getId());
        ArrayList onDueItems = AppRepository.getInstance().getListsById(list.getId());
        ListStats statsHelper = new ListStats(list.getId(), list.getName(), list.getType(),
                list.getDateStart(), list.getDateEnd());
        // All three collections are loaded before ListStats builds its summary from them.
        statsHelper.load(items, sourceItems, onDueItems);

        return statsHelper;
    }
}
