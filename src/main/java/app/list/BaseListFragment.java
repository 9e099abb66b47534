package app.list;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.garritia.ActionModeHelper;
import app.garritia.AppSettings;
import app.helpers.FeatureFlags;
import app.ui.ListViews;
import app.ui.ScreenMetrics;
import app.ui.UiHelper;
import app.util.IconHelper;

import app.model.ListActionHandler;
import app.contract.ListEvents;
import app.model.ListModel;
import app.core.ListPageCallback;
import app.core.ListPageHost;
import app.model.SelectionView;
import app.model.TodoModel;
import app.model.Identified2;

public abstract class BaseListFragment extends Fragment implements ListActionHandler, ListPageHost {

    /**
     * Last x coordinate of a touch on the list, written by the touch listener and read by
     * shouldShowSelection; it is 0 before the first touch.
     */
    private int touchX;
    protected View rootView;
    protected ViewGroup emptyContainer;
    protected ListView listView;
    protected BaseDrawerActivity drawerActivity;
    protected ActionModeHelper selectionMode;
    protected ListModel host;
    protected int listId;
    protected String pageTitle;
    protected AppSettings settings;
    protected ListPageCallback activityCallback;

    public String getEmptyText() {
        return getString(R.string.list_view_empty_info_editable_text);
    }

    /**
     * Creates settings from the current context on first use when none were set through
     * setSettings.
     */
    public AppSettings getSettingsOrDefault() {
        if (settings == null) {
            this.settings = new AppSettings(getContext());
        }
        return settings;
    }

    protected abstract int getLayoutId();

    /**
     * Indicates fragment to perform some initialization work before setup is run.
     */
    protected void onPreSetup() {
    }

    protected abstract void setupViews();

    /**
     * Saved state takes priority over arguments. A negative listId restored from saved state is
     * recorded as Crashlytics custom keys along with the page title.
     */
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.listId = savedInstanceState.getInt("listId");
            this.pageTitle = savedInstanceState.getString("pageTitle");
            if(this.listId < 0) {
                FirebaseCrashlytics.getInstance().setCustomKey("class", "BaseListFragment");
                FirebaseCrashlytics.getInstance().setCustomKey("savedInstanceState", "not null");
                FirebaseCrashlytics.getInstance().setCustomKey("savedInstanceState:listId", String.valueOf(this.listId));
                FirebaseCrashlytics.getInstance().setCustomKey("savedInstanceState:pageTitle", this.pageTitle);
            }
        } else {
            Bundle args = getArguments();
            if (args != null) {
                // Passing the current listId as the default keeps it when the arguments have no
                // listId entry.
                this.listId = args.getInt("listId", listId);
                this.pageTitle = args.getString("pageTitle");
            }
        }
    }

    protected int getPlaceholderOffset() {
        return 0;
    }

    public boolean shouldShowSelection() {
        // Asks ScreenMetrics whether the last touch x is within its limit.
        return ScreenMetrics.getInstance().isWithinLimit(touchX, 0);
    }

    protected void toggleItem(int position) {
        // A non-header row toggles in the adapter's model; the action mode starts while anything
        // is checked and finishes once nothing is, and the counter is refreshed.
        if (!this.getAdapter().getItem(position).isHeader()) {
            ArrayAdapter adapter = getAdapter().getAdapter();
            TodoModel model = (TodoModel) adapter;
            model.toggleItem2(position);
            if (model.getCheckedCount() > 0) {
                selectionMode.startActionMode();
            } else {
                selectionMode.finishActionMode();
            }
            updateCounter();
        } else if (FeatureFlags.isHeaderSelectionEnabled()) {
            ArrayAdapter adapter = getAdapter().getAdapter();
            TodoModel model = (TodoModel) adapter;
            ListItem headerItem = (HeaderItem) adapter.getItem(position);
            int itemCount = adapter.getCount();
            CountableItem item;
            for (int i = 0; i < itemCount; i++) {
                if (!((Identified2) adapter.getItem(i)).isHeader()) {
                    item = (CountableItem) adapter.getItem(i);
                    // Each row's getCount is matched against the header id, which buildDisplayList
                    // sets to the category id.
                    boolean compareResult = item.getCount().equals(headerItem.getId());
                    // buildDisplayList gives the header over the collected checked items the id
                    // IconHelper.configIndex, so for that header rows are matched by checked state
                    // instead of category.
                    if (headerItem.getId() == IconHelper.configIndex) {
                        compareResult = ((CheckableItem) item).isChecked();
                    } else if (this.getSettingsOrDefault().isSeparateCategories() && item instanceof CheckableItem) {
                        // With separate categories, a checkable row is checked only if it is still
                        // unchecked and in this category; already checked rows are skipped either
                        // way.
                        if (!((CheckableItem) item).isChecked() && compareResult) {
                            model.setItemChecked(i, true);
                            continue;
                        } else {
                            continue;
                        }
                    }
                    if (compareResult) {
                        model.setItemChecked(i, true);
                    }
                }
            }
            if (model.getCheckedCount() > 0) {
                selectionMode.startActionMode();
            } else {
                selectionMode.finishActionMode();
            }
            updateCounter();
        }
    }

    public void selectAllItems() {
        // The model selects everything through selectAll3, then each non-header row not yet
        // checked in the ListView is checked there too, so both hold the same selection.
        int count = this.getAdapter().getAdapter().getCount();
        ArrayAdapter adapter = getAdapter().getAdapter();
        ((TodoModel) adapter).selectAll3();
        for (int i = 0; i < count; i++) {
            if (!this.getAdapter().getItem(i).isHeader() && !listView.isItemChecked(i)) {
                listView.setItemChecked(i, true);
            }
        }
        updateCounter();
    }

    public void updateCounter() {
        ArrayAdapter adapter = getAdapter().getAdapter();
        String title = String.valueOf(((TodoModel) adapter).getCheckedCount());
        this.selectionMode.setActionModeTitle(title);
    }

    /**
     * Nothing happens without a text view. A null model shows "...", an empty model shows the add
     * hint with "+" highlighted, and a non-empty model shows the all-checked text and image.
     */
    public void updateEmptyView(TextView emptyText, ImageView imageView, String emptyTextHint) {
        if (emptyText != null) {
            ListModel adapter = getAdapter();
            if (adapter != null) {
                if (adapter.isEmpty()) {
                    emptyText.setText(UiHelper.highlightMatch("+", emptyTextHint));
                    imageView.setImageResource(R.drawable.ic_list_empty_view_image_src);
                } else {
                    emptyText.setText(R.string.list_view_all_checked_info_text);
                    imageView.setImageResource(R.drawable.ic_list_empty_view_image_all_checked_src);
                }
            } else {
                emptyText.setText("...");
            }
        }
    }

    public abstract ListModel getAdapter();

    @Override
    public ListEvents getEvents() {
        return getAdapter();
    }

    public void setSettings(AppSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setHasOptionsMenu(true);
        // The host context has to be a BaseDrawerActivity; the callback is kept only when it also
        // implements ListPageCallback.
        this.drawerActivity = (BaseDrawerActivity) context;
        if (context instanceof ListPageCallback) {
            activityCallback = (ListPageCallback) context;
        }
    }

    protected abstract void onItemClicked(int position);

    @Override
    public void onActionModeCreated() {

    }

    @Override
    public void onActionModeDestroyed() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the fragment instance across configuration changes, so fields such as settings
        // survive recreation of the activity.
        setRetainInstance(true);
        restoreState(savedInstanceState);
        onPreSetup();
        setupViews();

        View rootView = inflater.inflate(getLayoutId(), container, false);
        this.rootView = rootView;
        ListView listView = ListViews.findListViewIn(rootView);
        this.listView = listView;
        this.emptyContainer = ListViews.findEmptyViewIn(rootView);
        ArrayAdapter adapter = getAdapter().getAdapter();
        // An adapter without SelectionView gets a helper built from nulls and -1, and
        // setupListeners asks it whether long-press selection is enabled.
        if (adapter instanceof SelectionView) {
            this.selectionMode = new ActionModeHelper(getActivity(), this, getPlaceholderOffset(), (SelectionView) adapter);
        } else {
            this.selectionMode = new ActionModeHelper(null, null, -1, null);
        }
        // Needs selectionMode already set, because the click listeners and isEnabled read it.
        setupListeners(listView);
        setupEmptyView(listView, emptyContainer);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("listId", listId);
        outState.putString("pageTitle", pageTitle);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Reads listId and pageTitle again once the view state is restored, matching
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            this.listId = savedInstanceState.getInt("listId");
            this.pageTitle = savedInstanceState.getString("pageTitle");
        }
    }

    public void setupEmptyView(ListView listView, ViewGroup emptyContainer) {
        // Expects the empty container to hold the image at child 0 and the text at child 1. The
        // observer updates the empty view on every adapter change, and the direct call covers the
        // state before the first change.
        if (listView != null && emptyContainer != null) {
            ImageView emptyLogoView = (ImageView) emptyContainer.getChildAt(0);
            TextView emptyTextView = (TextView) emptyContainer.getChildAt(1);
            ListModel adapter = getAdapter();
            String emptyText = getEmptyText();
            if (adapter != null) {
                adapter.getAdapter().registerDataSetObserver(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        updateEmptyView(emptyTextView, emptyLogoView, emptyText);
                    }

                });
            }
            updateEmptyView(emptyTextView, emptyLogoView, emptyText);
            listView.setEmptyView(emptyContainer);
        }
    }

    public void setupListeners(ListView listView) {
        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (selectionMode.isActionModeActive()) {
                        toggleItem(position);
                    } else {
                        BaseListFragment.this.onItemClicked(position);
                    }
                }
            });

            if (this.selectionMode.isEnabled()) {
                listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                        toggleItem(position);
                        return true;
                    }
                });
            }
            listView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returns false so the ListView still handles the touch and fires its click
                    // and long-click listeners.
                    touchX = (int) event.getX();
                    return false;
                }
            });
        }
    }

    public void dismissSelection() {
        // selectionMode is null until onCreateView runs, hence the check.
        if (this.selectionMode != null) {
            this.selectionMode.finishActionMode();
        }
    }
}
