/*
 * Fragment showing a shop list, optionally limited to one category given by the "categoryId"
 * argument. setupViews builds the list host once: an ItemListAdapter with a ShopActionHandler,
 * whose row adapter depends on template mode. onCreateView attaches that host's adapter to the
 * list view. Adding items opens a SelectionDialog whose saver is the host, while selectAll and
 * clearSelection refresh either the paging activity or the adapter. Header rows navigate into
 * their category; other rows do nothing on click.
 */
package app.ui2;

import android.content.Intent;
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
import androidx.fragment.app.FragmentActivity;

import com.braverel.packteo.R;

import app.core.DataSource;
import app.model.Identified2;
import app.contract.ItemSaver;
import app.contract.ListEvents;
import app.core.Paginated;

import app.data.AppRepository;
import app.garritia.ActionModeHandler;
import app.garritia.DynamicListFragment;
import app.helpers.DialogHelper;
import app.helpers.Navigator;
import app.list.BaseItemList;
import app.list.CardChecklistAdapter;
import app.list.SelectableListAdapter2;
import app.provider.ItemEditView;
import app.provider.ItemListListener;

import java.util.ArrayList;

public class ShopListFragment extends DynamicListFragment {

    /**
     * The category shown, from the "categoryId" argument; null shows the whole list.
     */
    protected Integer parentId;

    public ShopListFragment() {
        listType = "shop";
    }

    private void initViews(View view) {
    }

    @Override
    public void selectAll() {
        super.selectAll();
        FragmentActivity activity = getActivity();
        // When the activity is Paginated and handles refresh, its pages reload; in every other
        // case the adapter is rebuilt with RECREATE.
        if (activity instanceof Paginated) {
            Paginated paginated = (Paginated) activity;
            if (paginated.handlesRefresh()) {
                paginated.reloadPages();
            } else {
                getAdapter().refresh(ListEvents.RecreateMode.RECREATE);
            }
        } else {
            getAdapter().refresh(ListEvents.RecreateMode.RECREATE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only result codes 20 and 22 trigger a rebuild; any other code leaves the list as it is.
        if (resultCode == 20 || resultCode == 22) {
            getAdapter().refresh(ListEvents.RecreateMode.RECREATE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Template mode gets its own menu resource in place of the regular shop menu.
        if (isTemplateMode()) {
            inflater.inflate(R.menu.shop_page_template_menu, menu);
        } else {
            inflater.inflate(R.menu.shop_page_menu, menu);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        // Relies on host being non-null at this point.
        listView.setAdapter(getAdapter().getAdapter());
        return view;
    }

    @Override
    protected void restoreState(Bundle state) {
        super.restoreState(state);
        Bundle args = getArguments();
        // parentId stays null unless the argument exists. Its value reaches the host only when
        // setupViews builds it, so later changes do not affect an existing host.
        if (args != null && args.containsKey("categoryId")) {
            parentId = args.getInt("categoryId");
        }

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
    public void onAddClicked() {
        showListPicker();
    }

    @Override
    public void onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            // The delete action hands the action mode and adapter to showTransferDialog, with null
            // as the last argument.
            case R.id.action_menu_delete:
                ActionModeHandler.showTransferDialog(getActivity(), mode, getAdapter(), null);
                break;
            case R.id.action_menu_select_all:
                selectAllItems();
                break;
        }
    }

    @Override
    protected ItemListListener createDragHandler() {
        return null;
    }

    @Override
    public void onItemAdded(DataSource item) {
    }

    @Override
    protected int getPlaceholderOffset() {
        // Returns the action-mode menu resource for shop lists.
        return R.menu.list_shop_action_mode_menu;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.travel_fragment;
    }

    @Override
    protected void setupViews() {
        // The host is built once and kept on later calls.
        if (host == null) {
            ShopActionHandler actionHandler = new ShopActionHandler(listId);
            if (isTemplateMode()) {
                // Template mode uses SelectableListAdapter2 and the other mode uses
                // CardChecklistAdapter. Both are built with false as the third argument, and both
                // hosts get this fragment as the SelectionActions source.
                host = new ItemListAdapter(getActivity(), getSettingsOrDefault(), listId, parentId, actionHandler, this, pageTitle) {
                    @Override
                    protected ArrayAdapter createAdapter(ArrayList items) {
                        return new SelectableListAdapter2(this, items, false);
                    }
                };
            } else {
                host = new ItemListAdapter(getActivity(), getSettingsOrDefault(), listId, parentId, actionHandler, this, pageTitle) {
                    @Override
                    protected ArrayAdapter createAdapter(ArrayList items) {
                        return new CardChecklistAdapter(this, items, false);
                    }
                };
            }
        }
    }

    @Override
    public BaseItemList getAdapter() {
        // host must be a BaseItemList, or the cast throws ClassCastException.
        return (BaseItemList) host;
    }

    @Override
    public void onItemClicked(int index) {
        Identified2 item = getAdapter().getItem(index);
        if (item.isHeader()) {
            // This local shadows the field: it is the header row's id, sent to the Navigator as
            // the category to open along with listId, list type and pageTitle.
            int parentId = item.getId();
            Navigator.getInstance().sendSpinnerResult(drawerActivity, listId, parentId, null, getListType(), pageTitle);
        }
    }

    @Override
    public void addItem(DataSource updatedItem) {
    }

    @Override
    public void clearSelection() {
        super.clearSelection();
        FragmentActivity activity = getActivity();
        // Same refresh choice as selectAll: a paging activity reloads if it handles refresh;
        // otherwise the adapter is rebuilt.
        if (activity instanceof Paginated) {
            Paginated paginated = (Paginated) activity;
            if (paginated.handlesRefresh()) {
                paginated.reloadPages();
            } else {
                getAdapter().refresh(ListEvents.RecreateMode.RECREATE);
            }
        } else {
            getAdapter().refresh(ListEvents.RecreateMode.RECREATE);
        }
    }

    @Override
    public ItemEditView getSelectionModel() {
        return null;
    }

    @Override
    protected void showListPicker() {
        // Lists come from the repository for the host's list id and the current template mode.
        ArrayList lists = AppRepository.getInstance().getListsOf(getAdapter().getListId(), isTemplateMode());
        SelectionDialog dialog = new SelectionDialog();
        // The host is an ItemListAdapter built in setupViews, so the cast to ItemSaver holds, and
        // the dialog's save goes to its saveItems.
        dialog.setSaver((ItemSaver) getAdapter());
        dialog.setEntries(lists);
        // Requires the activity to be an AppCompatActivity, or the cast throws.
        DialogHelper.getInstance().showDialog(dialog, (AppCompatActivity) getActivity());
    }

    @Override
    public boolean isFragmentDirty() {
        // Reports dirty on every call, whatever the list holds.
        return true;
    }
}
