package app.garritia;

import android.content.Context;

import app.common.MoveCopyMode;
import app.model.Identified2;
import app.contract.TripDurationSource;
import app.data.AppRepository;
import app.list.BaseItemList;
import app.list.CountableItem;
import app.list.ItemActionHandler;
import app.list.ItemValidator;
import app.list.NamedItem;
import app.list.SelectionActions;
import app.todo.TodoCallbacks;
import app.todo.TodoNameChecker;

import com.braverel.packteo.modules.item.ItemIntents;

import java.util.ArrayList;

public abstract class ItemListModel extends BaseItemList {
    /**
     * The trailing argument to the superclass is always null here.
     */
    public ItemListModel(Context context, AppSettings appSettings, int i, Integer num, ItemActionHandler actionHandler, SelectionActions selectionActions, TripDurationSource tripDurationSource, String str) {
        super(context, appSettings, i, num, actionHandler, selectionActions, tripDurationSource, str, null);
    }
    @Override
    protected ArrayList createItemList() {
        new ArrayList<>();
        // With a parent, the repository's getEmptyItems is asked for this list and parent;
        // otherwise the lists are fetched by this list's id.
        return hasParent() ? AppRepository.getInstance().getEmptyItems(getListId(), getParentId()) : AppRepository.getInstance().getListsById(getListId());
    }
    @Override
    public ItemValidator getValidator() {
        // Builds a new checker on every call, scoped to this list's id.
        return new TodoNameChecker(getListId());
    }
    @Override
    public void onBatchDone(ArrayList arrayList, String str, boolean z, MoveCopyMode moveCopyMode) {
        int countByName = AppRepository.getInstance().getCountByName(str, z);
        // A negative count from the repository skips the move or copy entirely.
        if (countByName > -1) {
            moveOrCopyItems(countByName, arrayList, moveCopyMode, str, "todo", z);
        }
    }
    public void sortItems(ArrayList arrayList) {
        if (arrayList != null && !arrayList.isEmpty()) {
            TodoCallbacks.deleteItems2(arrayList);
        }
    }
    @Override
    public NamedItem toNamedItem(Identified2 identified2) {
        // Throws ClassCastException for an item that is not a CountableItem.
        return ItemIntents.templateSourceOf((CountableItem) identified2);
    }
}
