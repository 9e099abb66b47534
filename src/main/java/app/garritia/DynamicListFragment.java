/*
 * Abstract fragment that shows one list or template and routes its menu actions. Its settings (a
 * TripDuration) are loaded lazily by getSettings and cached in onPreSetup. getLayoutId, onEdit and
 * the copy actions branch on settings.isTemplate(). Copy actions open name dialogs whose callbacks
 * run CopyListTask or CopyTemplateTask. Editors and pickers report back through onActivityResult
 * codes that refresh the adapter, and onResume records a shown non-template list as the active
 * travel.
 */
package app.garritia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.braverel.packteo.R;
import com.braverel.packteo.controls.DynamicListView;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.common.TravelIntentHelper;
import app.core.ClickableActivity;
import app.core.DataSource;
import app.core.ItemCallback;
import app.core.ListContent;
import app.contract.ListEvents;
import app.data.AppRepository;
import app.data.SettingKeys;
import app.dialog.AddItemDialog;
import app.dialog.CopyItemDialog;
import app.dialog2.TextInputDialog;
import app.dialog2.TextInputDialogBase;
import app.helpers.DialogHelper;
import app.helpers.Navigator;
import app.list.BaseItemList;
import app.list.BaseListFragment;
import app.list.ItemValidator;
import app.list.NamedItem;
import app.list.SelectionActions;
import app.list.SelectionToggleable;
import dialogs.EditItemDialog;
import app.picker.ListPickerDialog;
import app.provider.ItemEditView;
import app.provider.ItemListListener;
import app.stats.TravelData;
import app.stats.TravelListManager;
import templatelist.TemplateSourceProvider;

public abstract class DynamicListFragment extends BaseListFragment implements SelectionActions, ListContent, ClickableActivity {

    protected String listType;
    protected String listName;
    protected TripDuration settings;
    protected ActionModeHandler actionHandler;
    protected ItemEditView selectionState;

    @Override
    protected void onPreSetup() {
        super.onPreSetup();

        // Fills settings through getSettings, which loads it from listId on first use.
        // getLayoutId, onEdit, onResume and the copy actions dereference settings directly, so
        // they depend on this having run.
        settings = getSettings();
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
    }

    protected abstract ItemListListener createDragHandler();

    @Override
    protected int getLayoutId() {
        return settings.isTemplate()
                ? R.layout.template_fragment_dynamic
                : R.layout.travel_fragment_dynamic;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onAddClicked() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 19 passes a copy result on by setting it on the drawer activity and finishing it.
        // Code 16 applies a returned travel or rebuilds the host, then refreshes. Code 1002
        // refreshes and resets the selection, 24 only re-sorts and regroups, and 15 applies a
        // picked list without refreshing. Other codes are ignored.
        if (resultCode == 19) {
            drawerActivity.setResult(resultCode, data);
            drawerActivity.finish();
        } else if (resultCode == 16) {
            // With data, the returned travel renames the page and replaces the settings' period;
            // without data, the host list is rebuilt in place.
            if (data != null) {
                TravelData travel = TravelIntentHelper.readTravel(data);
                setActivityTitle(travel.getName());
                settings.setPeriod(travel);
            } else {
                // no new list was passed, rebuild the current one
                host.refresh(ListEvents.RecreateMode.RECREATE);
            }

            // Runs after either branch, so the adapter shows the new period or the rebuilt host
            // before any selection state is cleared.
            getAdapter().refresh(ListEvents.RecreateMode.RECREATE);

            if (selectionState != null) {
                selectionState.reset();
            }

        } else if (resultCode == 1002) {
            getAdapter().refresh(ListEvents.RecreateMode.RECREATE);

            if (selectionState != null) {
                selectionState.reset();
            }
        } else if (resultCode == 24) {

            getAdapter().refresh(ListEvents.RecreateMode.SORT_AND_GROUP);

        } else if (resultCode == 15) {
            applyPickedList(data);

        }
    }

    /**
     * Same handling as the first half of code 16, but without the adapter refresh or the selection
     * reset.
     */
    private void applyPickedList(Intent data) {
        if (data != null) {
            TravelData travel = TravelIntentHelper.readTravel(data);
            setActivityTitle(travel.getName());
            settings.setPeriod(travel);
        } else {
            host.refresh(ListEvents.RecreateMode.RECREATE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        actionHandler = new ActionModeHandler(drawerActivity, this);

        // Only a DynamicListView gets the host's visible items and a drag handler; the cast of
        // host to BaseItemList throws ClassCastException if the host is another type.
        if (listView instanceof DynamicListView) {
            ((DynamicListView) listView).setListItems(((BaseItemList) host).getVisibleItems());
            ((DynamicListView) listView).setDragHandler(createDragHandler());
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Without this, the fragment's menu items never reach onOptionsItemSelected.
        setHasOptionsMenu(true);

        activityCallback.onFragmentAttached(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        activityCallback.onEmpty();

        int activeId = Navigator.getInstance().getActiveTravelId();

        boolean isTemplate = settings.isTemplate();

        // remember this list as the active travel
        if (listId > 0 && listId != activeId && !isTemplate) {
            String activeId2 = Integer.toString(listId);
            AppRepository.getInstance().getHelper().renameGroup(SettingKeys.activeTravelIdKey, activeId2);
            Navigator.getInstance().setActiveTravelId(this.listId);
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
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled item runs its action and then still reaches super, and the super result is
        // returned even for items handled here.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menu_display_settings:
                showDisplaySettings();
                break;
            case R.id.menu_add:
                onAddItem();
                break;
            case R.id.menu_share_list:
                shareList();
                break;
            case R.id.menu_edit:
                onEdit();
                break;
            case R.id.menu_select_all:
                checkAll();
                break;
            case R.id.menu_deselect_all:
                deselectAll();
                break;
            case R.id.menu_copy_as_list:
                onCopyAsList();
                break;
            case R.id.menu_copy_as_template:
                onCopyAsTemplate();
                break;
            case R.id.menu_copy:
                onCopy();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public void refreshList() {
        activityCallback.onListChanged();
    }

    public void setActivityTitle(String value) {
        BaseDrawerActivity drawerActivity = (BaseDrawerActivity) getActivity();
        drawerActivity.setPageTitle(value);
    }

    public String getListType() {
        return listType;
    }

    public String getListName() {
        return listName;
    }

    @Override
    public void clearSelection() {
        // Nothing is unchecked here; the activity is only told that the list changed.
        activityCallback.onListChanged();
    }

    @Override
    public void insertItem(DataSource item, int position) {
        // Scrolls to the new position, but only when quantities are shown, then notifies the
        // activity that the list changed.
        select(position);
        refreshList();
    }

    public TripDuration getSettings() {
        // Loads on first call. On failure, the page title and list type are recorded as
        // Crashlytics custom keys before the exception is rethrown, so crash reports carry them.
        if (settings == null) {

            try {
                settings = ListLoader.loadList(listId);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().setCustomKey("pageTitle", pageTitle);
                FirebaseCrashlytics.getInstance().setCustomKey("listType", listType);

                throw e;
            }
        }

        return settings;
    }

    public boolean isTemplateMode() {
        return settings.isTemplate();
    }

    @Override
    public boolean isMultiSelect() {
        String listType = getListType();
        return listType.equals("bag") || listType.equals("todo");
    }

    protected void onAddItem() {
    }

    protected void onCopyAsList() {
        // Both copy-as entries go to copyListToClipboard, which picks the direction from
        // settings.isTemplate(), not from the menu item chosen.
        copyListToClipboard();
    }

    protected void onCopyAsTemplate() {
        copyListToClipboard();
    }

    protected void onCopy() {
        copyList();
    }

    protected void onEdit() {
        // Both branches pass the settings' id; only the Navigator entry point differs by kind.
        if (settings.isTemplate()) {
            showSortDialog();
        } else {
            showGroupDialog();
        }
    }

    /**
     * Copies the list as its own kind. The name dialog's validator matches that kind, and on
     * success CopyListCallback's task closes this activity with result 19.
     */
    private void copyList() {
        BaseDrawerActivity context1 = drawerActivity;
        CopyItemDialog dialog = new TextInputDialogBase();
        dialog.setCallback(new CopyListCallback(this, context1));

        if (settings.isTemplate()) {
            dialog.setValidator(TemplateSourceProvider.defaultValidator());
        } else {
            dialog.setValidator(TravelListManager.defaultValidator());
        }

        DialogHelper.getInstance().showDialog(dialog, context1);
    }

    private void showSortDialog() {
        int travelId = settings.getId();
        Navigator.getInstance().openTravelEditorById(drawerActivity, travelId);
    }


    private void showGroupDialog() {
        int travelId = settings.getId();
        Navigator.getInstance().openTravelEditorForList(drawerActivity, travelId);
    }

    private void copyListToClipboard() {
        // Inverted, so the copy gets the opposite template flag: a template becomes a list and a
        // list becomes a template.
        boolean isTemplate = !settings.isTemplate();

        NamedItem targetContainer;
        String dialogTitle;
        String successMessage;
        ItemValidator validator;

        // A template source targets a new TravelData with the travel-list validator; a list source
        // targets a new NamedItem with the template validator.
        if (settings.isTemplate()) {
            dialogTitle = getString(R.string.common_name_copy_as_list);
            successMessage = getString(R.string.ACTION_INFO_COPY_AS_LIST_SUCCES);
            targetContainer = new TravelData();
            validator = TravelListManager.defaultValidator();
        } else {
            dialogTitle = getString(R.string.common_name_copy_as_template);
            successMessage = getString(R.string.ACTION_INFO_COPY_AS_TEMPLATE_SUCCES);
            targetContainer = new NamedItem();
            validator = TemplateSourceProvider.defaultValidator();
        }

        Context context1 = drawerActivity;
        CopyTemplateCallback callback = new CopyTemplateCallback(this, isTemplate, context1, successMessage);
        TextInputDialog inputDialog = new TextInputDialog();
        inputDialog.setTitle(dialogTitle);
        inputDialog.setTarget(targetContainer);
        inputDialog.setCallback(callback);
        inputDialog.setValidator(validator);

        DialogHelper.getInstance().showDialog(inputDialog, drawerActivity);
    }

    protected void showListPicker() {
        ItemCallback callback = new ItemCallback() {
            @Override
            public void onResult(DataSource entry) {
                if (entry != null) {
                    // A null entry means nothing was picked; otherwise the value returned by
                    // addItem is passed to select.
                    int pickedId = host.addItem((NamedItem) entry);
                    select(pickedId);
                }
            }
        };

        AddItemDialog dialog = new ListPickerDialog();
        dialog.setCallback(callback);
        dialog.setValidator(host.getValidator());
        DialogHelper.getInstance().showDialog(dialog, (AppCompatActivity) getActivity());
    }

    protected void openSelectionMode(ActionMode mode) {
        // Edits only the first checked id, used as the item position; the casts need the adapter
        // to be a BaseItemList whose ids are Integers.
        int selectedPosition = (Integer) ((BaseItemList) getAdapter()).getCheckedIds().get(0);

        ItemCallback callback = new ItemCallback() {
            @Override
            public void onResult(DataSource data) {

                if (data != null) {
                    host.moveItemTo(selectedPosition, data);
                }

                // The action mode ends whether or not the dialog returned data.
                mode.finish();
            }

        };

        EditItemDialog dialog = new EditItemDialog();
        dialog.setCallback(callback);
        dialog.setValidator(host.getValidator());
        dialog.setItem(host.toNamedItem(host.getItem(selectedPosition)));

        DialogHelper.getInstance().showDialog(dialog, (AppCompatActivity) getActivity());
    }

    protected void showDisplaySettings() {
        Navigator.getInstance().openListSettings(drawerActivity);
    }

    protected void shareList() {
        BaseItemList dynamicList = (BaseItemList) getAdapter();

        LuggageShareHelper shareHelper = new LuggageShareHelper(drawerActivity, dynamicList);
        shareHelper.share();
    }

    /**
     * The SelectionActions hook that a list model calls after its items changed; there is nothing
     * to select here. The options menu's "select all", which checks every item, is checkAll.
     */
    @Override
    public void selectAll() {
    }

    protected void checkAll() {
        // Turns the host's selection mode on, and deselectAll turns it off; both throw
        // ClassCastException if the host does not implement SelectionToggleable.
        SelectionToggleable manager = (SelectionToggleable) host;
        manager.setSelectionEnabled(true);
    }

    @Override
    public void select(int position) {
        // Scrolls only when the show-quantity setting is on; otherwise select does nothing.
        if(getSettingsOrDefault().loadShowQuantity()) {
            listView.setSelection(position);
        }
    }

    protected void deselectAll() {
        SelectionToggleable manager = (SelectionToggleable) host;
        manager.setSelectionEnabled(false);
    }

}
