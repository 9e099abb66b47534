/*
 * Builds the data behind the travel list screen. Stored lists are converted to summary items,
 * sorted by the saved sort preference, and, in travel-date mode, split into current travels
 * followed by a "past" header and the past ones. Two lists are kept: cachedTravels holds the
 * sorted summaries without headers, and travels holds the grouped rows and is the exact list given
 * to the adapter. Each refresh rewrites travels in place rather than replacing it, because the
 * adapter reads from that same list object. Edits, copies and deletions go to the repository and
 * then update these lists.
 */
package app.stats;

import android.content.Context;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

import app.core.DataSource;
import app.model.Identified2;
import app.contract.ListEvents;
import app.model.ListModel;
import app.model.MenuListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.common2.ShoppingList;
import app.data.AppRepository;
import app.garritia.ItemStore;
import app.garritia.ListLoader;
import app.list.HeaderItem;
import app.list.ItemValidator;
import app.list.ListItem;
import app.list.NamedItem;
import app.settings.AppPrefs;
import app.ui.DateUtils;
import app.util.Comparators;

public class TravelListManager implements ListModel
{
    /**
     * Created on first use and then shared by every caller of defaultValidator, including the edit
     * fragment.
     */
    private static ItemValidator defaultValidator = null;

    private Context context;

    private TravelListAdapter adapter = null;

    private ArrayList travels = null;
    private ArrayList cachedTravels = null;
    private PrefsHelper sortSettings;

    public static ItemValidator defaultValidator() {
        if (defaultValidator == null) {
            defaultValidator = new TravelValidator();
        }
        return defaultValidator;
    }

    public TravelListManager(App context2, MenuListener menuListener) {
        this.context = context2;
        this.sortSettings = new PrefsHelper(context2);
        // The first load runs before the adapter exists, so refresh skips the notify; the adapter
        // is then built on the already filled list.
        refresh(ListEvents.RecreateMode.INIT);
        this.adapter = new TravelListAdapter(this.travels, menuListener);
    }

    /**
     * A null input gives an empty list, so later sorting and grouping never see null.
     */
    private ArrayList toItems(ArrayList categories) {
        ArrayList items = new ArrayList();
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                items.add(ListLoader.createListSummary((ShoppingList) categories.get(i)));
            }
        }
        return items;
    }

    private ArrayList applyGrouping(ArrayList travelListItems) {
        ArrayList groupedItems = new ArrayList();
        String sortValue = this.sortSettings.getValue();
        // The sort preference is stored as the string of an enum ordinal, so it is compared with
        // the ordinal turned into text.
        if (sortValue.equals(Integer.toString(AppPrefs.TravelsSortMode.BY_DATE_TRAVEL.ordinal()))) {
            ArrayList now = new ArrayList();
            ArrayList cont = new ArrayList();
            Iterator it = travelListItems.iterator();
            while (it.hasNext()) {
                ListStats item = (ListStats) it.next();
                // A travel counts as past only when both its start text and its end text are
                // before today; any other item stays in the upper group.
                if (DateUtils.isBeforeToday(item.getDateText()) && DateUtils.isBeforeToday(item.getNote())) {
                    cont.add(item);
                    continue;
                }
                now.add(item);
            }
            groupedItems.addAll(now);
            // The header is added only when at least one past travel exists, so an empty section
            // is never shown.
            if (!cont.isEmpty()) {
                groupedItems.add(new HeaderItem(1, this.context.getString(R.string.travels_page_header_past)));
                groupedItems.addAll(cont);
            }
        } else {
            groupedItems.addAll(travelListItems);
        }
        return groupedItems;
    }

    @Override
    public TravelListAdapter getAdapter() {
        return this.adapter;
    }

    private ArrayList loadItems(ListEvents.RecreateMode mode) {
        switch (mode) {
            case INIT:
            case RECREATE:
            case RESET:
                // Only these modes reload from the repository. Other modes, such as
                // SORT_AND_GROUP, sort and group the cached items again, which requires
                // cachedTravels to be loaded already.
                this.cachedTravels = toItems(AppRepository.getInstance().getLists());
                break;
        }
        // Sorting changes cachedTravels in place before grouping copies it into a new list.
        sortItems();
        return applyGrouping(this.cachedTravels);
    }

    public void refresh() {
        refresh(ListEvents.RecreateMode.SORT_AND_GROUP);
    }

    private void sortItems() {
        String sortValue = this.sortSettings.getValue();
        // A preference value that matches none of the three modes leaves the current order
        // unchanged.
        if (sortValue.equals(Integer.toString(AppPrefs.TravelsSortMode.ALPHABETICAL.ordinal()))) {
            Collections.sort(this.cachedTravels, Comparators.nameComparator());
        } else if (sortValue.equals(Integer.toString(AppPrefs.TravelsSortMode.BY_DATE_ADD.ordinal()))) {
            Collections.sort(this.cachedTravels, Comparators.idDescComparator());
        } else if (sortValue.equals(Integer.toString(AppPrefs.TravelsSortMode.BY_DATE_TRAVEL.ordinal()))) {
            Collections.sort(this.cachedTravels, Comparators.dateComparator());
        }
    }

    @Override
    public void refresh(ListEvents.RecreateMode mode) {
        if (this.travels == null) {
            this.travels = new ArrayList();
        }
        this.travels.clear();
        // Clearing and refilling the same list keeps the adapter's backing list and the grouped
        // rows in step.
        this.travels.addAll(loadItems(mode));
        TravelListAdapter travelListAdapter = this.adapter;
        if (travelListAdapter != null) {
            travelListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int moveItemTo(int index, DataSource travel) {
        // The position is an adapter position and must point to a travel row, not a header, or the
        // cast fails. The change is stored first, then copied into the cached item so the re-sort
        // and regrouping use the new name and dates without reloading. The return value is always
        // 0.
        ListStats listStats = (ListStats) getListItem(index);
        TravelData travelData = (TravelData) travel;
        AppRepository.getInstance().getHelper().updateFromBag(listStats.getId(), travelData);
        listStats.setName(travel.getName());
        listStats.setDateText(travelData.getStartDate());
        listStats.setNote(travelData.getEndDate());
        refresh();
        return 0;
    }

    @Override
    public ArrayList getItems() {
        // Returns the sorted cache, which has no header rows, not the grouped rows the adapter
        // shows.
        return this.cachedTravels;
    }

    public void copyItem(int position, DataSource item) {
        int id = getListItem(position).getId();
        // The copied name is inserted and linked under the id of the travel at this adapter
        // position.
        AppRepository.getInstance().getHelper().insertAndLink(id, item.getName(), false);
    }

    @Override
    public ListItem getListItem(int position) {
        // Positions refer to the adapter's grouped rows, including headers.
        return (ListStats) this.adapter.getItem(position);
    }

    @Override
    public Identified2 getItem(int position) {
        return (Identified2) this.adapter.getItem(position);
    }

    public void removeItem(ListItem item) {
        int id = item.getId();
        // The item is removed from both lists so a later regroup from the cache does not bring it
        // back. The stored lists for its id are then cleared.
        this.cachedTravels.remove(item);
        this.adapter.remove((ListStats) item);
        ItemStore.clearLists(id);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteItemAt(int position) {
        removeItem((ListStats) getListItem(position));
    }

    @Override
    public NamedItem toNamedItem(Identified2 item) {
        return new NamedItem(item.getName());
    }

    @Override
    public ItemValidator getValidator() {
        return defaultValidator();
    }

    @Override
    public int addItem(NamedItem item) {
        // Adding a travel through this model is not supported; it adds nothing and always returns
        // -1.
        return -1;
    }

    @Override
    public boolean isEmpty() {
        // True only when no rows are shown. A header appears only together with past travels, so
        // it is never counted alone.
        return this.adapter.isEmpty();
    }
}
