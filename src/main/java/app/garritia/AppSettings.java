/*
 * Reads display and sorting preferences from a SharedPreferences store and caches each value in a
 * field as it is read. Both constructors bind the store and call loadSettings, which fills the
 * cached fields once. getInstance keeps one shared instance built from the first context it
 * receives. Each load method reads one key, falling back to the AppPrefs default when the key is
 * absent, then stores and returns the value. The is/has queries reload their string on every call,
 * so they see edits made to the store after construction, and compare it with the decimal text of
 * an AppPrefs enum ordinal.
 */
package app.garritia;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.settings.AppPrefs;

public class AppSettings {
    private SharedPreferences prefs;
    private boolean showCategories;
    private boolean showTotals;
    private boolean showIcons;
    private boolean hideCategories;
    private String groupMode;
    private String sortMode;
    private String sortOrder;
    private String lastCategory;
    private String categoryDisplay;
    private boolean showQuantity;
    private boolean showWeight;

    /**
     * Created lazily by getInstance; once it is set, later calls return it whatever context they
     * pass.
     */
    private static AppSettings instance;
    public AppSettings(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        loadSettings();
    }

    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    public AppSettings(SharedPreferences sharedPreferences) {
        prefs = sharedPreferences;
        loadSettings();
    }

    private void loadSettings() {
        this.groupMode = loadGroupMode();
        this.showCategories = loadShowCategories();
        this.showIcons = loadShowIcons();
        this.lastCategory = loadLastCategory();
        this.categoryDisplay = loadCategoryDisplay();
        this.sortMode = loadSortMode();
        this.sortOrder = loadSortOrder();
        this.showQuantity = loadShowQuantity();
        this.showWeight = loadShowWeight();
        // hideCategories is derived here rather than loaded, by comparing the category display
        // string with the text of the HIDE ordinal, so categoryDisplay must be loaded before this
        // line.
        this.hideCategories = this.categoryDisplay.equals(Integer.toString(AppPrefs.GroupingMode.HIDE.ordinal()));
    }

    public String loadSortOrder() {
        this.sortOrder = prefs.getString(AppPrefs.keyAddingPosition, AppPrefs.defaultAddingPositionValue);
        return this.sortOrder;
    }

    public String loadGroupMode() {
        this.groupMode = prefs.getString(AppPrefs.keyDefaultView, AppPrefs.defaultListViewValue);
        return this.groupMode;
    }

    public String loadCategoryDisplay() {
        this.categoryDisplay = prefs.getString(AppPrefs.keyGrouping, AppPrefs.defaultGroupingValue);
        return categoryDisplay;
    }

    public String loadSortMode() {
        this.sortMode = prefs.getString(AppPrefs.keySorting, AppPrefs.defaultSortingValue);
        return sortMode;
    }

    /**
     * Backed by the add-missing-categories key, and the result is cached in showWeight.
     */
    public boolean loadShowWeight() {
        this.showWeight = prefs.getBoolean(AppPrefs.keyAddMissingCategories, AppPrefs.defaultAddMissingCategoriesFlag);
        return this.showWeight;
    }

    public boolean isCategoryGroup() {
        return loadGroupMode().equals(String.valueOf(AppPrefs.DefaultView.CATEGORY.ordinal()));
    }

    /**
     * Backed by the follow-add-position flag.
     */
    public boolean loadShowQuantity() {
        showQuantity = prefs.getBoolean(AppPrefs.keyFollowAddPosition, AppPrefs.defaultFollowAddPositionFlag);
        return showQuantity;
    }

    /**
     * True for any stored value other than the NONE ordinal, including values that match no
     * GroupingMode.
     */
    public boolean hasCategories() {
        categoryDisplay = loadCategoryDisplay();
        return !categoryDisplay.equals(Integer.toString(AppPrefs.GroupingMode.NONE.ordinal()));
    }

    public boolean isSeparateCategories() {
        categoryDisplay = loadCategoryDisplay();
        return categoryDisplay.equals(Integer.toString(AppPrefs.GroupingMode.SEPARATE.ordinal()));
    }

    public boolean isHideCategories() {
        categoryDisplay = loadCategoryDisplay();
        this.hideCategories = categoryDisplay.equals(Integer.toString(AppPrefs.GroupingMode.HIDE.ordinal()));
        return this.hideCategories;
    }

    /**
     * Backed by the quick-adder autocomplete flag and cached in showTotals; loadSettings does not
     * call it, so showTotals stays false until this runs.
     */
    public boolean loadShowTotals() {
        showTotals = prefs.getBoolean(AppPrefs.keyQuickAdderAutocomplete, AppPrefs.defaultQuickAdderAutocompleteFlag);
        return showTotals;
    }

    /**
     * Reads the quick-adder default category key and is true only when it holds the
     * LAST_CHOOSEN_CATEGORY ordinal.
     */
    public boolean isAutoNameEnabled() {
        lastCategory = loadLastCategory();
        return lastCategory.equals(Integer.toString(AppPrefs.QuickAdderCategory.LAST_CHOOSEN_CATEGORY.ordinal()));
    }

    public boolean loadShowCategories() {
        this.showCategories = prefs.getBoolean(AppPrefs.keyShowCategories, AppPrefs.defaultShowCategoriesValue);
        return showCategories;
    }

    /**
     * Backed by the show-quick-add-item key.
     */
    public boolean loadShowIcons() {
        this.showIcons = prefs.getBoolean(AppPrefs.keyShowQuickAddItem, AppPrefs.defaultShowQuickAddItemValue);
        return showIcons;
    }

    public boolean isManualSort() {
        sortMode = loadSortMode();
        return sortMode.equals(Integer.toString(AppPrefs.SortMode.MANUALLY.ordinal()));
    }

    private String loadLastCategory() {
        this.lastCategory = prefs.getString(AppPrefs.keyQuickAdderDefaultCategory, AppPrefs.defaultQuickAdderCategoryValue);
        return this.lastCategory;
    }

    /**
     * The stored start page: the string form of an AppPrefs.StartPage ordinal.
     */
    public String getStartPage() {
        // Not cached, unlike the other values: each call reads the store.
        return prefs.getString(AppPrefs.keyStartPage, AppPrefs.defaultStartPageValue);
    }
}
