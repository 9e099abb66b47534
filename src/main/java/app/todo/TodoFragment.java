package app.todo;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.braverel.packteo.R;

import app.common.MoveCopyMode;

import app.garritia.ActionModeHandler;
import app.garritia.AppSettings;
import app.garritia.DynamicListFragment;
import app.garritia.ItemListModel;

import app.list.BaseItemList;
import app.list.CardChecklistAdapter;
import app.list.ListItem;
import app.list.SelectableListAdapter2;

import app.provider.ItemEditView;
import app.provider.ItemEditViewImpl;
import app.provider.ItemListListener;

import app.core.ClickableActivity;
import app.core.DataSource;
import app.model.TodoModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class TodoFragment extends DynamicListFragment implements ClickableActivity {

    public TodoFragment() {
        super();
        // Set in the constructor, so the tag is in place before any lifecycle call runs.
        this.listType = "todo";
    }

    @Override
    public BaseItemList getAdapter() {
        // host is cast without a check. It stays null until setupViews assigns it.
        return (BaseItemList) this.host;
    }

    @Override
    protected int getPlaceholderOffset() {
        return R.menu.list_todo_action_mode_menu;
    }

    private void startTransfer( ActionMode mode, MoveCopyMode copyMode) {
        // Copy and move differ only in copyMode. The template flag and the trailing -1 go to
        // ActionModeHandler unchanged.
        ActionModeHandler.startTask(getActivity(), mode,getAdapter(), copyMode, isTemplateMode(), -1);
    }

    @Override
    public void onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        switch(menuItem.getItemId()) {
            case R.id.action_menu_copy_to:
                startTransfer(mode, MoveCopyMode.MULTIPLE_COPY);
                break;
            case R.id.action_menu_move_to:
                startTransfer(mode, MoveCopyMode.MULTIPLE_MOVE);
                break;
            case R.id.action_menu_edit:
                int checkedItemsCount = this.getAdapter().getCheckedIds().size();
                // Editing opens only when exactly one item is checked. With zero or several, the
                // click does nothing.
                if(checkedItemsCount == 1)
                    openSelectionMode(mode);
                break;
            case R.id.action_menu_select_all:
                // Selecting everything can check more than one item, so the edit action's
                // visibility is refreshed right after.
                selectAllItems();
                updateEditVisibility();
                break;
            case R.id.action_menu_delete:
                // Delete goes through the transfer dialog with a null final argument rather than
                // through a direct delete call.
                ActionModeHandler.showTransferDialog(this.getActivity(), mode, this.getAdapter(), null);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.travel_fragment_dynamic;
    }

    @Override
    protected void setupViews() {
        // Builds the host only once. Later calls keep the existing model and its adapter.
        if(host == null) {
            TodoCallbacks actionHandler = new TodoCallbacks(listId);
            // The anonymous settings turn category display off for this list.
            setSettings(new AppSettings(getActivity()) {
                @Override
                public boolean loadShowCategories() { return false; }
            });
            // Both branches build the same ItemListModel. They differ only in the adapter that
            // createAdapter returns.
            host = isTemplateMode() ? new ItemListModel(getActivity(), getSettingsOrDefault(), listId, null, actionHandler, this, null, pageTitle) {
                @Override
                protected ArrayAdapter createAdapter(ArrayList items) {
                    return new SelectableListAdapter2(this, items, true);
                }
            } : new ItemListModel(getActivity(), getSettingsOrDefault(), listId, null, actionHandler, this, null, pageTitle) {
                @Override
                protected ArrayAdapter createAdapter(ArrayList items) {
                    return new CardChecklistAdapter(this, items, true);
                }
            };
        }
    }

    @Override
    public ItemEditView getSelectionModel() {
        // Created on first request and reused afterwards.
        if(selectionState == null)
            selectionState = new ItemEditViewImpl();
        return selectionState;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    protected void restoreState(Bundle bundle) {
        super.restoreState(bundle);
    }

    @Override
    protected void onAddItem() {
        // Both the add hook and the add button open the list picker instead of adding an item
        // directly.
        showListPicker();
    }

    @Override
    public void onAddClicked() {
        showListPicker();
    }

    @Override
    public boolean isFragmentDirty() {
        // Reports dirty whenever icons are turned off in the settings, whatever has been edited.
        return !getSettingsOrDefault().loadShowIcons();
    }

    private void initViews(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        // The outer getAdapter() is the host model, and its getAdapter() is the ArrayAdapter that
        // createAdapter built. A null host throws NullPointerException here.
        listView.setAdapter(getAdapter().getAdapter());
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if(isTemplateMode()) {
            // Each mode inflates its own page menu on top of whatever the superclass added.
            inflater.inflate(R.menu.todo_page_template_menu, menu);
        } else {
            inflater.inflate(R.menu.todo_page_menu, menu);
        }
    }

    // Editing is only offered while at most one item is selected.
    private void updateEditVisibility() {
        View editItem = this.getActivity().findViewById(R.id.action_menu_edit);
        if(((TodoModel)this.getAdapter().getAdapter()).getCheckedCount() > 1) {
            editItem.setVisibility(View.INVISIBLE);
        } else {
            editItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void toggleItem(int position) {
        super.toggleItem(position);
        BaseItemList adapter =  getAdapter();
        ListItem item = (ListItem) adapter.getItem(position);
        // Only item rows refresh the edit action; header rows leave it as it is.
        if(!item.isHeader()) {
            updateEditVisibility();
        }
    }

    @Override
    public void onItemClicked(int position) {
    }

    @Override
    public void onItemAdded(DataSource item) {

    }

    @Override
    public void addItem(DataSource item) {

    }

    @Override
    public ItemListListener createDragHandler() {
        return new ItemListListener() {

            // Items whose order changed during the current drag.
            Set movedItems = null;

            // Swaps the order values of the two items and tracks which items moved.
            @Override
            public void onItemsChanged(ArrayList items, int startIndex, int endIndex) {
                TodoItem src = (TodoItem) items.get(startIndex);
                TodoItem dst = (TodoItem) items.get(endIndex);
                // Example: dragging src with order 3 onto dst with order 5 leaves src at 5 and dst
                // at 3.
                int dstOrder = dst.getOrder();
                dst.setOrder(src.getOrder());
                src.setOrder(dstOrder);
                // The first swap of a drag records both items. Later swaps only toggle src, so an
                // item swapped an even number of times after that drops out of the set.
                if(movedItems == null) {
                    movedItems = new HashSet<TodoItem>();
                    movedItems.add(src);
                    movedItems.add(dst);
                } else {
                    if(movedItems.contains(src)) {
                        movedItems.remove(src);
                    } else {
                        movedItems.add(src);
                    }
                }
            }

            // Saves the new order once the drag has finished.
            @Override
            public void onItemsSet(ArrayList items) {
                // Fewer than two tracked items trigger no save. The set is cleared either way, so
                // the next drag starts fresh.
                if(movedItems != null && movedItems.size() > 1)
                    ((ItemListModel)host).sortItems(new ArrayList<TodoItem>(movedItems));
                movedItems = null;
            }
        };
    }
}
