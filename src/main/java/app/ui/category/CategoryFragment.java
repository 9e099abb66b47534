/*
 * Shows one list page per category of a list in a ViewPager with tabs, using a
 * CategoryPagerAdapter built from the list id, list type, page title and spinner item name. These
 * come from the arguments or saved state in onCreateView, before onActivityCreated builds the
 * pager. The hosting activity must implement ListPageCallback and ListActionCallback: page scrolls
 * pass the visible page to it as a filter, and add and dismiss actions go to the fragment of the
 * selected page. Activity results either reload all pages after the page has processed the data,
 * resort all pages, rebuild the tabs, or jump to the page of an item's new category.
 */
package app.ui.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.braverel.packteo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.core.CategoryOwner;
import app.core.ClickableActivity;
import app.core.CompletionCallback;
import app.core.ListContent;
import app.model.ListModel;
import app.core.ListPageCallback;
import app.core.ListPageHost;
import app.core.Paginated;
import app.core.SpinnerHost;

import app.garritia.AppSettings;
import app.garritia.BagListPage;
import app.garritia.DynamicListFragment;
import app.list.BaseListFragment;
import app.list.ListActionCallback;
import app.list.TaggedItem;
import app.repository.ItemRepository;
import app.ui.UiHelper;

import com.braverel.packteo.modules.item.ItemIntents;
import app.model.ItemModel;

/**
 * Seitenstapel mit je einer Seite pro Kategorie.
 */
public class CategoryFragment extends Fragment implements Paginated, ListPageHost, ClickableActivity {

    private CategoryPagerAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    protected ListActionCallback callback;
    protected FloatingActionButton addFab;
    private int listId = -1;
    /**
     * Both stay -1 until arguments are read. categoryId picks the start page, and an id with no
     * page falls back to page 0.
     */
    private int categoryId = -1;
    private String listType;
    /**
     * Index of the page last reported as selected, kept apart from the pager so onPageSelected can
     * still reach the previous page before overwriting it.
     */
    private int selectedPage = -1;
    protected ListPageCallback host;
    protected View rootView;
    protected String pageTitle;
    protected AppSettings toolbarHelper = null;
    protected String spinnerItemName;

    private void initFab() {
        addFab = UiHelper.bindAddButton(getActivity());
    }

    private void readArguments(Bundle savedInstanceState) {
        // Saved state takes precedence over arguments. Without saved state, getArguments() must
        // not be null, because it is used directly.
        if (savedInstanceState != null) {
            listId = savedInstanceState.getInt("listId");
            categoryId = savedInstanceState.getInt("categoryId");
            listType = savedInstanceState.getString("listType");
            pageTitle = savedInstanceState.getString("pageTitle");
            spinnerItemName = savedInstanceState.getString("spinnerItemName");
        } else {
            Bundle args = getArguments();
            listId = args.getInt("listId", listId);
            categoryId = args.getInt("categoryId", categoryId);
            listType = args.getString("listType");
            pageTitle = args.getString("pageTitle");
            spinnerItemName = args.getString("spinnerItemName");
        }
    }

    private void setupTabs() {
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views are set
        // again after it.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0;i < tabLayout.getTabCount();i ++) {
            tabLayout.getTabAt(i).setCustomView(adapter.createTabView(i));
        }
    }

    private void refreshSorting() {
        adapter.sortAll();
    }

    /**
     * Setzt Tabs- und Pager zusammen.
     */
    private void setupPager() {
        // Needs onCreateView to have read the arguments and found viewPager and tabLayout first.
        adapter = new CategoryPagerAdapter((AppCompatActivity) getActivity(), getChildFragmentManager(), listId, listType, pageTitle, spinnerItemName);
        viewPager.setAdapter(adapter);

        // Example: if categoryId 42 sits on page 3, page 3 opens; an id of -1, or one no longer
        // present, opens page 0.
        int category = adapter.indexOfId(categoryId);
        category = category > -1 ? category: 0;
        selectedPage = category;
        viewPager.setCurrentItem(category);

        viewPager.c(new ViewPager.i_2() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Every scroll step hands the page at position to the activity callback as the
                // current filter source, so every page fragment must be a ListContent.
                ListContent listContent = (ListContent) getFragmentAt(position);
                callback.setFilter(listContent);
            }

            @Override
            public void onPageSelected(int position) {
                // The previously selected page ends its selection before selectedPage moves on.
                // The bound check skips this when pages were removed and the old index now lies
                // past the end.
                if (selectedPage < adapter.getCount()) {
                    BaseListFragment selectedPageFragment = (DynamicListFragment) getFragmentAt(selectedPage);
                    if (selectedPageFragment != null) {
                        selectedPageFragment.dismissSelection();
                    }
                }
                selectedPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        setupTabs();
    }

    Fragment getFragmentAt(int index) {
        // Goes through getPageFragment, so asking for a page that does not exist yet creates it.
        return adapter.getPageFragment(index);
    }

    /**
     * @return Listenmodell der aktuellen Seite.
     */
    @Override
    public ListModel getEvents() {
        // The current page must be a DynamicListFragment for this cast.
        return ((DynamicListFragment)getFragmentAt(viewPager.getCurrentItem())).getAdapter();
    }

    public boolean isReturnCode(int resultCode) {

        // These result codes are handed to a BagListPage with a completion callback instead of
        // being forwarded to the page's onActivityResult.
        return resultCode == 7002 ||
                resultCode == 8002 ||
                resultCode == 9002;
    }

    @Override
    public void onCategorySelected(TaggedItem tag) {
        CategoryOwner selectedPageFragment = (CategoryOwner) adapter.getPageFragment(selectedPage);
        String currentCategory = selectedPageFragment.getCategoryName();
        String newCategory = tag.getTag();

        // Reloads only when the tag names a category other than the selected page's; after
        // reloading, the pager jumps to that category's page if it exists.
        if (!currentCategory.equals(newCategory)) {
            // Die Seiten werden neu erzeugt
            reloadPages();


            ItemRepository repository = ItemRepository.getInstance();
            int categoryId = repository.findRootItemByName(newCategory).getId();
            int pageNum = adapter.indexOfId(categoryId);
            if (pageNum > -1) {
                viewPager.setCurrentItem(pageNum);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupPager();
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the listed return codes, only a BagListPage receives the data. Its completion
        // callback tells the host that the list changed and then reloads the pages.
        Fragment fragment = getCurrentFragment();
        if (isReturnCode(resultCode)) {
            CompletionCallback cb = new CompletionCallback() {
                @Override
                public void execute() {
                    ((SpinnerHost)host).onListChanged();
                    reloadPages();
                }
            };

            if (fragment instanceof BagListPage) {
                ((BagListPage)fragment).onActivityResultData(resultCode, data, cb);
            }
        } else {
            // Any other code is forwarded unchanged to the current page.
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }

        // This switch runs after either branch, so the same code can be forwarded to the page and
        // also handled here.
        switch (resultCode) {
            case 24:
                refreshSorting();
                break;
            case 6002:
            case 2003:
            case 2001:
                // Produkt wurde hinzugefügt oder geändert: Kategorie könnte anders sein
                ItemModel item;
                if (resultCode == 2001) {
                    item = ItemIntents.readItemForMode(data, ItemIntents.ItemIntentMode.EDIT_TO_LIST);
                } else {
                    item = ItemIntents.readItemForMode(data, ItemIntents.ItemIntentMode.ADDING_SINGLE_TO_LIST);
                }
                CategoryOwner selectedPageFragment = (CategoryOwner) adapter.getPageFragment(selectedPage);
                String currentRootName = selectedPageFragment.getCategoryName();
                String rootName = item.getCategory();
                int categoryId = ItemRepository.getInstance().findRootItemByName(rootName).getId();

                // Only when the item's category differs from the selected page's are the pages
                // reloaded, and the pager then moves to the page with that category's id if such a
                // page exists.
                if (!currentRootName.equals(rootName)) {
                    reloadPages();

                    int categoryPage = adapter.indexOfId(categoryId);
                    if (categoryPage > -1) {
                        viewPager.setCurrentItem(categoryPage);
                    }
                }
                break;
            case 11:
            case 20:
            case 22:
                reloadPages();
                break;
            case 15:
                // Passes the data on as the activity's own result under another code.
                getActivity().setResult(16, data);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        setHasOptionsMenu(true);

        // Only ListPageCallback is checked, but the context is also cast to ListActionCallback
        // here and later to SpinnerHost, so it must implement all three.
        if (context instanceof ListPageCallback) {
            host = (ListPageCallback) context;
            callback = (ListActionCallback) context;
        } else {
            throw new ClassCastException(context.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        readArguments(savedInstanceState);
        rootView = inflater.inflate(R.layout.category_viewer_fragment, container, false);
        toolbarHelper = AppSettings.getInstance(getContext());
        tabLayout = (TabLayout) rootView.findViewById(R.id.category_page_tab_layout);
        initFab();

        viewPager = (ViewPager) rootView.findViewById(R.id.category_page_frag_container);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys must match those in readArguments. selectedPage is not saved, so after a
        // restore the start page comes from categoryId.
        outState.putInt("listId", listId);
        outState.putInt("categoryId", categoryId);
        outState.putString("listType", listType);
        outState.putString("pageTitle", pageTitle);
        outState.putString("spinnerItemName", spinnerItemName);
        super.onSaveInstanceState(outState);
    }

    /**
     * Liefert das Page-Fragment der aktuellen Seite.
     * Die Fragmente werden im PagerAdapter verwaltet.
     */
    public Fragment getCurrentFragment() {
        return getFragmentAt(viewPager.getCurrentItem());
    }

    @Override
    public boolean isFragmentDirty() {
        return true;
    }

    @Override
    public void onAddClicked() {
        // Uses selectedPage, not the pager's current item. The cast requires a
        // DynamicListFragment, so the instanceof check only excludes null.
        ClickableActivity fragment = (DynamicListFragment) getFragmentAt(selectedPage);
        if (fragment instanceof ClickableActivity) {
            fragment.onAddClicked();
        }
    }

    /**
     * Ends the selection of the current page.
     */
    public boolean dismissAction() {
        boolean dismiss = false;
        // Same lookup as onAddClicked, so the method returns true whenever the selected page's
        // fragment exists.
        ClickableActivity fragment = (DynamicListFragment) getFragmentAt(selectedPage);

        if (fragment instanceof ClickableActivity) {
            ((DynamicListFragment) fragment).dismissSelection();
            dismiss = true;
        }

        return dismiss;
    }

    /**
     * The pages are rebuilt here, by reloadPages.
     */
    @Override
    public boolean handlesRefresh() {
        return true;
    }

    /**
     * neu erzeugen aller (sichtbaren) Seiten-Fragmente
     */
    @Override
    public void reloadPages() {
        // The selected page's title is taken before the categories reload, so the same category
        // can be found again by name. Example: "Shoes" shown as "SHOES" with uppercase titles
        // still matches "shoes" in indexOfName.
        CharSequence categoryName = adapter.getPageTitle(selectedPage);
        int newCategoryIndex = adapter.refreshCategories();
        // When refreshCategories gives -1, the page is chosen by the remembered name instead, once
        // the tabs are rebuilt.
        if (newCategoryIndex != -1) {
            viewPager.setCurrentItem(newCategoryIndex);
        }

        setupTabs();
        int index = adapter.indexOfName(categoryName.toString());
        if (newCategoryIndex == -1 && index > -1) {
            viewPager.setCurrentItem(index);
        }
    }
}
