/*
 * A list page for one bag's items, shown through an ItemListController host that setupViews builds
 * once around a BagStore for the list id. Clicks in the action mode menu go to edit, delete,
 * template export, move or copy, select all and catalog add, and an edit popup offers further bulk
 * changes. Adding items goes through a popup menu that starts other activities with request codes
 * 6001, 7001, 8001 and 9001. onActivityResult then switches on the returned result code to update
 * the adapter, refresh categories and end the action mode. selectedPosition links openItem to the
 * later edit or delete result, and the list name survives recreation under the "spinnerItemName"
 * key.
 */
package app.garritia;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.braverel.packteo.App;
import com.braverel.packteo.R;
import com.braverel.packteo.modules.item.ItemIntents;
import com.braverel.packteo.modules.list.adding.ListGeneratorPage;
import com.braverel.packteo.modules.list.adding.ListMultiAddItemsFromCatalogPage;
import com.braverel.packteo.modules.list.adding.ListMultiAddItemsFromTemplatePage;
import com.braverel.packteo.modules.list.adding.ListMultiAddMultipleItemsPage;

import app.catalog.CatalogActions;
import app.common.ActionInfoMessages;
import app.common.MoveCopyMode;
import app.core.CategoryCountListener;
import app.core.CompletionCallback;
import app.core.DataSource;
import app.core.ItemCallback;
import app.contract.ListEvents;
import app.model.Identified2;
import app.core.Paginated;
import app.filter.FilterSettings;
import app.helpers.Navigator;
import app.list.CardChecklistAdapter;
import app.list.ListActionCallback;
import app.list.NamedItem;
import app.list.TaggedItem;
import app.list.SelectableListAdapter2;
import app.model.ItemModel;
import app.provider.ItemEditView;
import app.provider.ItemListListener;
import app.provider.NewItemHandler;
import app.ui.BackgroundTaskRunner;
import app.ui.UiHelper;
import app.util.IconHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BagListPage extends CategoryFragment {

    /**
     * Id of the item last opened through openItem; the edit (2001) and delete (2004) result
     * branches read it to find the item to update or remove, so it must be set before the edit
     * screen returns.
     */
    private int selectedPosition;
    /**
     * Set in onCreateView only when the drawer activity implements ListActionCallback; the 2003
     * result branch calls it, so that branch relies on the activity implementing that interface.
     */
    private ListActionCallback listCallback;

    public BagListPage() {
        super();
        // Set in the constructor so the list type is already in place before any lifecycle
        // callback runs.
        listType = "bag";
    }

    @Override
    public ItemListController getAdapter() {
        // host is held as a general type; the cast relies on setupViews having built an
        // ItemListController, which both of its branches do.
        return (ItemListController)host;
    }

    private void refreshWhenSelectable() {
        // The host is cleared only while a filter on any field or a sort is active; with neither
        // active this method does nothing.
        if (App.getInstance().getFilterSettings().isFilterActive(FilterSettings.ItemField.ANY) || App.getInstance().getFilterSettings().isSortActive()) {
            notifyHost();
        }
    }

    private void setupViews(View view) {

    }

    @Override
    protected void setupViews() {
        // The controller is built only once, so later calls keep the existing host, its store and
        // its adapter.
        if (host == null) {
            BagStore store = BagStore.create(listId, (ListActionCallback)activityCallback);
            // Template mode shows a SelectableListAdapter2, and other modes show a
            // CardChecklistAdapter; both get the controller, the list and true.
            if (isTemplateMode() ) {
                host = new ItemListController (getActivity(), getSettingsOrDefault(), getSettings(), categoryId, store, this, pageTitle, listName) {
                    @Override
                    protected ArrayAdapter createAdapter(ArrayList list) {
                        return new SelectableListAdapter2(this, list, true);
                    }
                };
            }
            else {
                host = new ItemListController (getActivity(), getSettingsOrDefault(), getSettings(), categoryId, store, this, pageTitle, listName) {
                    @Override
                    protected ArrayAdapter createAdapter(ArrayList list) {
                        return new CardChecklistAdapter(this, list, true);
                    }
                };
            }
        }
    }

    @Override
    protected int getPlaceholderOffset() {
        return R.menu.list_bag_action_mode_menu;
    }

    /**
     * Calls the superclass refreshList directly and, only when notify is true, also the filter- or
     * sort-dependent host clear.
     */
    private void refreshAfter(boolean notify) {
        super.refreshList();
        if (notify) {
            refreshWhenSelectable();
        }
    }

    private void editSelected(ActionMode a) {
        // Exactly one checked id opens the item editor directly; zero or several ids show the edit
        // popup anchored at the action bar's edit button. For example, [5] gives openItem(5),
        // while [] or [3, 7] gives the popup.
        List ids = getAdapter().getCheckedIds();
        if (ids.size() == 1) {
            // Checked ids come back as boxed Integers, so the cast unboxes the single entry.
            int id = (Integer)ids.get(0);
            openItem(id);
        }
        else {
            showEditPopup(drawerActivity.findViewById(R.id.action_menu_edit), a);
        }
    }

    private void showEditPopup(View view, ActionMode a) {
        PopupMenu popup = new PopupMenu(drawerActivity, view);
        // Template mode inflates a different edit menu, so the set of choices shown depends on the
        // mode.
        if (isTemplateMode()) {
            popup.getMenuInflater().inflate(R.menu.list_template_action_mode_edit_menu, popup.getMenu());
        }
        else {
            popup.getMenuInflater().inflate(R.menu.list_bag_action_mode_edit_menu, popup.getMenu());
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The amount, check-all and weight choices get the action mode so their dialogs
                // can end it; category, luggage and note open screens that work on host instead.
                // The listener returns true for every item, known or not.
                switch (item.getItemId()) {
                    case R.id.menu_add_to_shop:
                        actionHandler.showCheckAllDialog(a);
                        break;
                    case R.id.menu_change_amount:
                        actionHandler.showChangeAmountDialog(a);
                        break;
                    case R.id.menu_change_category:
                        changeCategory();
                        break;
                    case R.id.menu_change_luggage:
                        changeLuggage();
                        break;
                    case R.id.menu_change_note:
                        changeNote();
                        break;
                    case R.id.menu_change_weight:
                        changeWeight(a);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        popup.show();
    }

    private void launchCatalogAdd() {
        // Request code 8001 starts the catalog picker, whose result arrives as code 8002. The
        // current items from loadItems(true) go along as a parcelable list under "listItems", so
        // they must be Parcelable.
        Intent intent = new Intent(drawerActivity, ListMultiAddItemsFromCatalogPage.class);
        ArrayList listItems = getAdapter().loadItems(true);
        intent.putExtra("requestCode", 8001);
        intent.putExtra("listId", listId);
        intent.putParcelableArrayListExtra("listItems", listItems);
        drawerActivity.startActivityForResult(intent, 8001);
    }

    private void changeCategory() {
        Navigator.getInstance().openChangeCategory(drawerActivity, host);
    }

    private void changeLuggage() {
        Navigator.getInstance().openChangeLuggage(drawerActivity, host, listId);
    }

    private void changeNote() {
         Navigator.getInstance().openChangeNote(drawerActivity, host);
    }

    private void changeWeight(ActionMode a) {
        // After the dialog's work completes, the list is refreshed together with the filter- or
        // sort-dependent host clear.
        BackgroundTaskRunner.Callback callback = new BackgroundTaskRunner.Callback() {
            @Override
            public void execute(Object data) {
                refreshAfter(true);
            }
        };
        ActionModeHandler.showRemoveDialog(drawerActivity, a, getAdapter(), callback);
    }

    private void deleteSelected(final ActionMode a) {
        BackgroundTaskRunner.Callback callback = new BackgroundTaskRunner.Callback() {
            @Override
            public void execute(Object data) {
            }
        };
        ActionModeHandler.showTransferDialog(getActivity(), a, getAdapter(), callback);
    }

    private void openItem(int id) {
        // The adapter is registered as the pending listener and the id stored in selectedPosition
        // before the editor opens, so the edit result can find both.
        Navigator.getInstance().setPendingListener(getAdapter());
        selectedPosition = id;
        ListItem listItem = getAdapter().getListItem(id);
        Navigator.getInstance().openEditItem(drawerActivity, listItem, listId, isTemplateMode(), id);
    }

    private void moveOrCopy(ActionMode a, MoveCopyMode mode) {
        ActionModeHandler.startTask(getActivity(), a, getAdapter(), mode, isTemplateMode(), -1);
    }

    @Override
    public void onActionItemClicked(final ActionMode a, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_menu_edit:
                editSelected(a);
                break;
            case R.id.action_menu_delete:
                deleteSelected(a);
                break;
            case R.id.action_menu_create_template:
                // The dialog's result name becomes the name of the exported template; the mode is
                // finished after the export call.
                ItemCallback templateListener = new ItemCallback() {
                    @Override
                    public void onResult(DataSource item) {
                        getAdapter().exportItems(item.getName());
                        a.finish();
                    }
                };
                actionHandler.showConfirmDialog(templateListener);
                break;
            case R.id.action_menu_copy_to:
                moveOrCopy(a, MoveCopyMode.MULTIPLE_COPY);
                break;
            case R.id.action_menu_move_to:
                moveOrCopy(a, MoveCopyMode.MULTIPLE_MOVE);
                break;
            case R.id.action_menu_select_all:
                selectAllItems();
                break;
            case R.id.action_menu_add_to_catalog:
                ItemCallback catalogListener = new ItemCallback() {
                    @Override
                    public void onResult(DataSource item) {
                        // The chosen option arrives as text in the name; Boolean.parseBoolean
                        // gives true only for "true" in any letter case, and false for anything
                        // else, including null.
                        boolean addpack = Boolean.parseBoolean(item.getName());
                        // The checked items are read here, before a.finish() below ends the action
                        // mode.
                        final List toAdd = getAdapter().getCheckedItems();
                        String msg = getString(R.string.progress_dialog_msg_adding_items);
                        BackgroundTaskRunner.BackgroundTask task = new BackgroundTaskRunner.BackgroundTask() {
                            @Override
                            public void onFinished() {
                                BagListPage.this.notifyHost();
                                UiHelper.showToast(App.getContext(), ActionInfoMessages.listSavedInfo);
                            }

                            @Override
                            public void execute() {
                                // CatalogActions does its adding inside the task's execute;
                                // onFinished then clears the host and shows the saved toast.
                                CatalogActions.getInstance().addItems(toAdd, addpack);
                            }
                        };
                        BackgroundTaskRunner.run(BagListPage.this.getActivity(), task, msg);
                        // The mode is finished right after the task is handed to
                        // BackgroundTaskRunner, without waiting for onFinished.
                        a.finish();
                    }
                };
                ActionModeHandler.showOptionsDialog(catalogListener, (AppCompatActivity)getActivity(), IconHelper.ListSelectionMode.MULTI);
                break;
            default:
                break;
        }
    }

    public void addSingleItem(NamedItem newItem) {
        // The add menu calls this with null, so the editor can receive no starting item.
        Navigator.getInstance().openItemEdit(drawerActivity, listId, categoryId, isTemplateMode(), newItem, listName);
    }

    @Override
    public void onItemClicked(int id) {
        // A header row sends the spinner result with its category id; a plain row opens the editor
        // only while isMultiSelect is true, and otherwise the click does nothing here.
        Identified2 listItem = getAdapter().getItem(id);
        if (listItem.isHeader()) {
            int catId = listItem.getId();
            Navigator.getInstance().sendSpinnerResult(drawerActivity, listId, catId, listName, getListType(), pageTitle);
        }
        else if (isMultiSelect()) {
            openItem(id);
        }
    }

    public void launchTemplateAdd() {
        // Request code 7001; the template picker's result comes back as code 7002.
        Intent intent = new Intent(drawerActivity, ListMultiAddItemsFromTemplatePage.class);
        intent.putExtra("listId", listId);
        intent.putExtra("requestCode", 7001);
        drawerActivity.startActivityForResult(intent, 7001);
    }

    public void launchMultipleAdd() {
        // Request code 6001, with the category, template flag and list name; the result comes back
        // as code 6002, whose names are split on newlines.
        Intent intent = new Intent(drawerActivity, ListMultiAddMultipleItemsPage.class);
        intent.putExtra("listId", listId);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("isTemplate", isTemplateMode());
        intent.putExtra("spinnerItemName", listName);
        intent.putExtra("requestCode", 6001);
        drawerActivity.startActivityForResult(intent, 6001);
    }

    public void launchGenerator() {
        // Request code 9001; the generator's result comes back as code 9002 with its settings in
        // extras.
        Intent intent = new Intent(drawerActivity, ListGeneratorPage.class);
        intent.putExtra("listId", listId);
        intent.putExtra("requestCode", 9001);
        intent.putExtra("isTemplate", isTemplateMode());
        drawerActivity.startActivityForResult(intent, 9001);
    }

    @Override
    public ItemListListener createDragHandler() {
        // The listener keeps a set of swapped items across onItemsChanged calls; onItemsSet hands
        // it over and resets it for the next drag.
        return new ItemListListener() {
            Set modified = null;

            @Override
            public void onItemsChanged(ArrayList items, int first, int second) {
                // The order values of the items at positions first and second are swapped, so
                // orders 3 and 4 become 4 and 3.
                ListItem item1 = (ListItem)items.get(first);
                ListItem item2 = (ListItem)items.get(second);
                int tmp = item1.getOrder();
                item1.setOrder(item2.getOrder());
                item2.setOrder(tmp);
                // The first swap seeds the set with both items; each later swap only toggles
                // item1. For example, swap (A, B) gives {A, B}, a later swap with item1 C gives
                // {A, B, C}, and one with item1 A gives {B, C}. Membership relies on ListItem
                // equality.
                if (modified == null) {
                    modified = new HashSet();
                    modified.add(item2);
                    modified.add(item1);
                }
                else if (modified.contains(item1)) {
                    modified.remove(item1);
                }
                else {
                    modified.add(item1);
                }
            }

            @Override
            public void onItemsSet(ArrayList items) {
                // Only sets holding two or more items are passed on; null or single-item sets are
                // skipped, and the set is reset in every case.
                if (modified != null && modified.size() > 1) {
                    ((ItemListController)host).deleteSelected(new ArrayList(modified));
                }
                modified = null;
            }
        };
    }

    public void showAddMenu(View anchor) {
        // Each entry starts one of the add flows; ids not listed in the switch do nothing, but the
        // click is still reported as handled.
        PopupMenu popup = new PopupMenu(getActivity(), anchor);

        popup.getMenuInflater().inflate(R.menu.list_page_add_item_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.list_page_add_item_menu_single:
                        addSingleItem(null);
                        break;
                    case R.id.list_page_add_item_menu_multiple:
                        launchMultipleAdd();
                        break;
                    case R.id.list_page_add_item_menu_from_generator:
                        launchGenerator();
                        break;
                    case R.id.list_page_add_item_menu_from_catalog:
                        launchCatalogAdd();
                        break;
                    case R.id.list_page_add_item_menu_from_template:
                        launchTemplateAdd();
                        break;
                }
                return true;
            }
        });

        popup.show();
    }

    @Override
    public void onItemAdded(DataSource item) {
        // An empty name opens the catalog picker; any other name does nothing here.
        if (item.getName().isEmpty()) {
            launchCatalogAdd();
        }
    }

    @Override
    protected void onAddItem() {
        // The popup is anchored at the toolbar's add button, looked up in the drawer activity.
        showAddMenu(drawerActivity.findViewById(R.id.menu_add));
    }

    @Override
    public void insertItem(DataSource item, int resultCode) {
        // When the activity callback is Paginated, the inserted item, cast to TaggedItem, is
        // reported to the drawer activity as the selected category; resultCode is then passed to
        // select as a position.
        super.insertItem(item, resultCode);
        if (activityCallback instanceof Paginated) {
            ((Paginated)drawerActivity).onCategorySelected((TaggedItem)item);
        }
        activityCallback.onListChanged();
        refreshWhenSelectable();
        select(resultCode);
    }

    @Override
    public void onActionModeCreated() {

    }

    private void onNoItems() {

    }

    /**
     * Requires activityCallback to implement ListActionCallback; the cast fails otherwise.
     */
    private void notifyHost() {
        ((ListActionCallback)activityCallback).clearItems();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code, since each child screen returns its
        // own distinct result code.
        switch (resultCode) {
            // edit
            case 2001: {
                // For 2001, the returned item is placed over the list item at selectedPosition.
                // Categories refresh only when that list item's note no longer equals the returned
                // item's luggage.
                ItemModel item = ItemIntents.readItemForMode(data, ItemIntents.ItemIntentMode.EDIT_TO_ITEM);
                ListItem listItem = getAdapter().getListItem(selectedPosition);
                getAdapter().placeItem(listItem, item);
                refreshAfter(true);
                if ( ! listItem.getNote().equals(item.getLuggage()) ) {
                    ((CategoryCountListener) activityCallback).refreshCategories();
                }
                selectionMode.finishActionMode();
                break;
            }
            // add
            case 2003: {
                ItemModel item = ItemIntents.readItemForMode(data, ItemIntents.ItemIntentMode.ADDING_SINGLE_TO_LIST);
                // For 2003, the new item is added to the adapter and the returned id less one is
                // selected, so an id of 5 selects 4.
                int id = getAdapter().addItem(item);

                listCallback.addItem(item);
                refreshList();
                ((CategoryCountListener)activityCallback).refreshCategories();
                selectionMode.finishActionMode();
                refreshWhenSelectable();
                select(id - 1);
                break;
            }
            // add multiple
            case 6002:
                ItemModel itemModel = ItemIntents.readItemForMode(data, ItemIntents.ItemIntentMode.ADDING_MULTIPLE_TO_LIST);
                // For 6002, the name text is split on newlines, each part is trimmed and blanks
                // are dropped. Each name becomes a copy of the returned model, and indexOf drops
                // repeats, so "Socks\n  \nShirt\nSocks" gives Socks and Shirt.
                String[] split = itemModel.getName().split("\\n");
                ArrayList items = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    String name = split[i].trim();
                    if ( ! name.isEmpty() ) {
                        ItemModel e = new ItemModel(itemModel);
                        e.setName(name);
                        if (items.indexOf(e) == -1) {
                            items.add(e);
                        }
                    }
                }
                getAdapter().addValidItems(items);
                ((CategoryCountListener)activityCallback).refreshCategories();
                activityCallback.onListChanged();
                refreshWhenSelectable();
                break;
            // add from template
            case 7002:
            // add from catalog
            case 8002:
            // add from generator
            case 9002:
                // For 7002, 8002 and 9002, the action mode ends first; categories refresh in the
                // callback once the adapter finishes adding.
                selectionMode.finishActionMode();
                onActivityResultData(resultCode, data, new CompletionCallback() {
                    @Override
                    public void execute() {
                        ((CategoryCountListener)activityCallback).refreshCategories();
                    }
                });
                break;
            // item deleted
            case 2004:
                // For 2004, the item at selectedPosition is removed and the change reported, then
                // control falls through to 2005, which only ends the action mode.
                host.deleteItemAt(selectedPosition);
                activityCallback.onListChanged();
                // falls through
            case 2005:
                selectionMode.finishActionMode();
                break;
            // 20 and 22 only recreate the adapter, 21 only clears the host, 11 recreates and
            // refreshes, 12 refreshes categories and 14 refreshes the list; codes not listed are
            // ignored.
            case 20:
            case 22:
                getAdapter().refresh(ListEvents.RecreateMode.RECREATE);
                break;
            case 21:
                notifyHost();
                break;
            case 11:
                getAdapter().refresh(ListEvents.RecreateMode.RECREATE);
                refreshAfter(true);
                selectionMode.finishActionMode();
                break;
            case 12:
                ((CategoryCountListener)activityCallback).refreshCategories();
                selectionMode.finishActionMode();
                break;
            case 14:
                refreshAfter(true);
                selectionMode.finishActionMode();
                break;
            default:
                break;
        }
    }

    public void onActivityResultData(int resultCode, Intent data, CompletionCallback onSuccess) {
        // Only 7002, 8002 and 9002 are handled; for any other code onSuccess is never called.
        switch (resultCode) {
            case 7002:
                ArrayList ids = ItemIntents.selectedIdsFrom(data, ItemIntents.ItemIntentMode.ADDING_FROM_TEMPLATE_TO_LIST);
                getAdapter().addSelectedItems(ids, onSuccess);
                break;
            case 8002:
                HashMap selection = ItemIntents.selectedCountsFrom(data, ItemIntents.ItemIntentMode.ADDING_FROM_CATALOG_TO_LIST);
                // When the catalog reports changes, onSuccess, which may be null, is wrapped so
                // the host is cleared after it runs; otherwise onSuccess is used unchanged.
                boolean modified = data.getBooleanExtra("catalogModified", false);
                final CompletionCallback endAdd = modified ? new CompletionCallback() {
                    @Override
                    public void execute() {
                        if (onSuccess != null) {
                            onSuccess.execute();
                        }
                        BagListPage.this.notifyHost();
                    }
                } : onSuccess;
                // Without a selection map, the adapter is recreated directly and endAdd is not
                // run, so onSuccess is skipped on this path.
                if (selection != null) {
                    getAdapter().syncWithCatalog(selection, endAdd);
                }
                else {
                    getAdapter().refresh(ListEvents.RecreateMode.RECREATE);
                    if (modified) {
                        notifyHost();
                    }
                }
                break;
            case 9002:
                String destination = data.getStringExtra("listGeneratorDestination");
                // the extra is read, but the length passed on comes from amountProvider
                data.getIntExtra("listGeneratorLength", 1);
                boolean setAmount = data.getBooleanExtra("listGeneratorAmountSetting", false);
                boolean variateLaundry = data.getBooleanExtra("listGeneratorLaundry", false);
                int setLaundry = data.getIntExtra("listGeneratorLaundryDays", -1);
                // The amount passed on is the day count from the page settings.
                int amount = getSettings().getDays();
                ArrayList<Integer> meanings = data.getIntegerArrayListExtra("listGeneratorTags");
                getAdapter().addFromCatalog(destination, amount, setAmount, variateLaundry, setLaundry, meanings, onSuccess);
                break;
        }
    }

    @Override
    public void addItem(DataSource newItem) {
        // The incoming item must be a NamedItem, or the cast fails.
        addSingleItem((NamedItem)newItem);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // Saved state takes priority over fragment arguments; when both are null, listName keeps
        // its current value.
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            listName = savedInstanceState.getString("spinnerItemName");
        }
        else {
            BaseBundle data = getArguments();
            if (data != null) {
                listName = data.getString("spinnerItemName");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        setupViews(v);
        // The list view gets the controller's ArrayAdapter only after the superclass has created
        // the view.
        listView.setAdapter(getAdapter().getAdapter());

        if (drawerActivity instanceof ListActionCallback) {
            listCallback = (ListActionCallback)drawerActivity;
        }

        return v;
    }

    @Override
    public void toggleItem(int id) {
        super.toggleItem(id);
        Identified2 item = getAdapter().getItem(id);
        // onNoItems runs only for non-header rows, after the superclass has toggled the item.
        if ( ! item.isHeader() ) {
            onNoItems();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The page menu is added on top of whatever the superclass inflates, with a separate menu
        // for template mode.
        if (isTemplateMode()) {
            inflater.inflate(R.menu.bag_page_template_menu, menu);
        } else {
            inflater.inflate(R.menu.bag_page_menu, menu);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that restoreState and onViewStateRestored read back.
        outState.putString("spinnerItemName", listName);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            listName = savedInstanceState.getString("spinnerItemName");
        }
    }

    @Override
    public ItemEditView getSelectionModel() {
        // A NewItemHandler is created on first use and reused after that.
        if (selectionState == null) {
            selectionState = new NewItemHandler();
        }
        return selectionState;
    }

    @Override
    public boolean isFragmentDirty() {
        return false;
    }
}
