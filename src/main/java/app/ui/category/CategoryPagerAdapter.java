/*
 * Supplies a ViewPager with one list page fragment per root category of a list, loading the
 * categories from ItemRepository. A parallel list keeps the created fragments, with null for pages
 * not yet built. getItem creates a shop page or a BagListPage with the list and category as
 * arguments and records it, and getPageFragment returns the recorded fragment or creates one.
 * refreshCategories reloads the categories, grows or shrinks the fragment list to match and shifts
 * the id base; since getItemPosition returns POSITION_NONE, the pager then recreates every page.
 */
package app.ui.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.braverel.packteo.R;

import app.core.CategoryOwner;
import app.contract.ListEvents;
import app.core.ListPageHost;

import app.common2.Category;
import app.garritia.AppSettings;
import app.garritia.BagListPage;
import app.helpers.FeatureFlags;
import app.repository.ItemRepository;
import app.list.BaseListFragment;

import java.util.ArrayList;

/**
 * Erzeugt "Page" Fragmente für die Kategorie-Seiten.
 */
public class CategoryPagerAdapter extends FragmentPagerAdapter {

    private AppCompatActivity activity;
    private int listId;
    /**
     * Kept the same length as items; slot i holds the fragment made for page i, or null.
     */
    private ArrayList fragments;
    private ArrayList items = null;
    /**
     * Added to each page position to form item ids. FragmentPagerAdapter names its fragments by
     * item id, so raising this on refresh makes it create new fragments instead of reusing old
     * ones.
     */
    private long idBase = 0;
    private String listType;
    private String pageTitle;
    private final String spinnerItemName;

    public CategoryPagerAdapter(AppCompatActivity activity, FragmentManager fm, int listId, String listType, String pageTitle, String spinnerItemName) {
        super(fm);

        this.activity = activity;
        this.listId = listId;
        this.listType = listType;
        this.pageTitle = pageTitle;
        this.spinnerItemName = spinnerItemName;

        items = loadCategories();
        // Filled with nulls so that fragments.set(index, ...) in getItem has a slot for every
        // page.
        fragments = new ArrayList(items.size());
        for (int i = 0;i < items.size();i ++) {
            fragments.add(null);
        }
    }

    /**
     * Lädt die Kategorien der Liste. Jede Kategorie bildet eine Seite.
     * Ist keine vorhanden, wird das Standard-Item verwendet.
     */
    private ArrayList loadCategories() {
        ArrayList rootCategories = ItemRepository.getInstance().queryItemsSorted(listId, spinnerItemName, listType);

        // An empty result gets the default item, so getCount() is never zero.
        if (rootCategories.isEmpty()) {
            rootCategories.add(ItemRepository.getInstance().getDefaultItem());
        }

        return rootCategories;
    }

    /**
     * Gibt die Kategorie-Id der Seite zurück.
     */
    private int getCategoryId(int index) {
        return ((Category)items.get(index)).getId();
    }

    /**
     * Holt den Namen der Kategorie der Seite (Tab- und Seitentitel).
     */
    private String getCategoryName(int index) {
        return ((Category)items.get(index)).getName();
    }

    /**
     * Index of the first page whose category differs from the old list or lies past its end; if
     * none differs, the last index. Example: old [A, B] and new [A, X, B] give 1.
     */
    private int findFirstDifference(ArrayList oldItems) {
        int res = items.size() - 1;
        for (int i = 0;i < items.size();i ++) {
            if (i >= oldItems.size() || !((Category)items.get(i)).equals((Category)oldItems.get(i))) {
                res = i;
                break;
            }
        }

        return res;
    }

    /**
     * Like findFirstDifference, but a difference at index 0, or none at all, yields items.size().
     * Example: old [A, B, C] and new [A, C] give 1.
     */
    private int findLastDifference(ArrayList oldItems) {
        int res = 0;
        for (int i = 0;i < items.size();i ++) {
            if (i >= oldItems.size() || !((Category)items.get(i)).equals((Category)oldItems.get(i))) {
                res = i;
                break;
            }
        }

        return res == 0 ? items.size() : res;
    }

    public View createTabView(int pos) {
        // Inflated without a parent for use as a tab's custom view, and labeled with the same text
        // as getPageTitle.
        View tabView = LayoutInflater.from(activity).inflate(R.layout.category_page_tab, null);
        TextView labelView = (TextView) tabView.findViewById(R.id.category_page_tab_name);

        labelView.setText(getPageTitle(pos));

        return tabView;
    }

    public void advanceIdBase(int add) {
        // Called after the new items are loaded, so getCount() is the new count. The new base is
        // at least idBase plus the old count, so new ids never overlap old ones. Example: new
        // count 4 and add 1 raise idBase by 5.
        idBase += getCount() + add;
    }

    public int refreshCategories() {
        int currentItem = -1;

        // 1. alte Items löschen, neue Items aktualisieren
        ArrayList oldItems = items;
        items = loadCategories();
        // Positive when categories were added and negative when some were removed.
        int dif = items.size() - oldItems.size();
        advanceIdBase(Math.abs(dif));

        // 2. neue Tabs hinzufügen -> leere Fragmente benötigt (ViewPager!)
        if (dif > 0) {
            // Each added page inserts a null slot at the first differing position. Neither list
            // changes inside the loop, so every insert lands at that same position. Example: old
            // [A, B] and new [A, X, Y, B] insert two nulls at 1.
            for (int i = 0;i < dif;i ++) {
                int pos = findFirstDifference(oldItems);
                fragments.add(pos, null);
            }
        } else if (dif < 0) {
            int num = Math.abs(dif);

            // 3. alte Tabs löschen
            for (int i = 0;i < num;i ++) {
                // Likewise, every removal takes the slot at the same position given by
                // findLastDifference.
                int pos = findLastDifference(oldItems);
                fragments.remove(pos);
            }
        }

        // Adapter muss aktualisiert werden (Data-Observer)
        notifyDataSetChanged();

        return currentItem;
    }

    public void sortAll() {
        // Only pages that already exist are sorted, and each stored fragment must be a
        // CategoryOwner and a ListPageHost.
        for (CategoryOwner owner: (ArrayList<CategoryOwner>) fragments) {
            if (owner != null) {
                ListEvents events = ((ListPageHost)owner).getEvents();
                if (events != null) {
                    events.refresh(ListEvents.RecreateMode.SORT_AND_GROUP);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged drop and re-request all
     * pages, not only the changed ones.
     */
    @Override
    public int getItemPosition(Object object) {
        // notwendig für ViewPager sowie RefreshCategories
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String categoryName = getCategoryName(position);
        // Uppercasing only changes the displayed title; indexOfName compares in lowercase, so it
        // still matches.
        return FeatureFlags.useUppercaseTitles() ? categoryName.toUpperCase() : categoryName;
    }

    @Override
    public Fragment getItem(int index) {
        BaseListFragment pageFragment;

        // Only "shop" gives a shop page; any other listType gives BagListPage. listType must not
        // be null.
        if (listType.equals("shop")) {
            pageFragment = new app.ui2.CategoryFragment();
        } else {
            pageFragment = new BagListPage();
        }

        pageFragment.setSettings(AppSettings.getInstance(activity));

        Bundle args = new Bundle();
        args.putInt("listId", listId);
        args.putInt("categoryId", getCategoryId(index));
        args.putString("categoryName", getCategoryName(index));
        args.putString("pageTitle", pageTitle);
        args.putString("spinnerItemName", spinnerItemName);
        pageFragment.setArguments(args);

        // Records the fragment so that getPageFragment and sortAll can reach it by index.
        fragments.set(index, pageFragment);

        return pageFragment;
    }

    @Override
    public long getItemId(int position) {
        return idBase + position;
    }

    /**
     * Linear search by category id; returns -1 when the id is absent.
     */
    public int indexOfId(int id) {
        int i;

        for (i = 0;i < items.size();i ++) {
            if (((Category)items.get(i)).getId() == id) {
                return i;
            }
        }

        return -1;
    }

    public int indexOfName(String name) {
        int i;

        for (i = 0;i < items.size();i ++) {
            // Case-insensitive name match; the first match wins, and -1 means none.
            if (((Category) items.get(i)).getName().toLowerCase().equals(name.toLowerCase())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Liefert das Page-Fragment der Seite; es wird bei Bedarf erzeugt.
     */
    public Fragment getPageFragment(int index) {
        // A fragment created here is only recorded in the list, not attached by this call. index
        // must be between 0 and getCount() - 1.
        CategoryOwner fragment = (CategoryOwner) fragments.get(index);

        if (fragment == null) {
            fragment = (CategoryOwner) getItem(index);
        }

        return (Fragment) fragment;
    }

}
