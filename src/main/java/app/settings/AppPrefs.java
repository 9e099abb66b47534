/*
 * Holds the app's preference keys and default values as static fields, grouped into general, list,
 * travels and templates settings. Keys are read from string resources through App.a() when the
 * class is first used, so that object must already return resources by then. Choice settings are
 * modelled by the nested enums, and their defaults are enum ordinals. Each such default appears
 * both as the ordinal int and as its decimal text, so a setting whose default is the second
 * constant has 1 and "1".
 */
package app.settings;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

/**
 * Has only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class AppPrefs {

    /**
     * Defaults below are given as ordinals of these enums, so reordering or inserting constants
     * changes which option a default number selects.
     */
    public static enum StartPage {
        ACTIVE_LIST,
        TRAVELS
    }

    public static enum DefaultView {
        LIST,
        CATEGORY;
    }

    public static enum QuickAdderCategory {
        EMPTY_CATEGORY,
        LAST_CHOOSEN_CATEGORY;
    }

    public static enum SortMode {
        ALPHABETICAL,
        CATEGORY,
        NONE,
        MANUALLY
    }

    public static enum GroupingMode {
        NONE,
        TOP,
        BOTTOM,
        SEPARATE,
        HIDE
    }

    public static enum AddingPosition {
        TOP,
        BOTTOM
    }

    public static enum TravelsSortMode {
        ALPHABETICAL,
        BY_DATE_ADD,
        BY_DATE_TRAVEL
    }

    public static enum TemplatesSortMode {
        ALPHABETICAL,
        BY_DATE_ADD
    }

    // General
    public static int defaultStartPage = StartPage.ACTIVE_LIST.ordinal();
    /**
     * Read once, at class initialization, like every key field here.
     */
    public static String keyStartPage = App.a().getResources().getString(R.string.pref_key_general_startpage);
    /**
     * StartPage.ACTIVE_LIST has ordinal 0, so this is "0"; it must stay below defaultStartPage,
     * because Java rejects a forward reference to a static field.
     */
    public static String defaultStartPageValue = Integer.toString(defaultStartPage);;
    /**
     * Same number as defaultStartPage but a separate int copy; assigning one at run time does not
     * change the other.
     */
    public static int defaultStartPageOrdinal = defaultStartPage;
    public static String keySynchronization = App.a().getResources().getString(R.string.pref_key_general_synchronization);
    public static String keySyncCatalogToListCategory = App.a().getResources().getString(R.string.pref_key_general_synch_catalog_to_list_category);
    public static String keySyncCatalogToListNote = App.a().getResources().getString(R.string.pref_key_general_synch_catalog_to_list_note);
    public static String keySyncCatalogToListWeight = App.a().getResources().getString(R.string.pref_key_general_synch_catalog_to_list_weight);
    /**
     * A boolean default follows each group of sync keys; all four sync defaults are false.
     */
    public static boolean defaultSynchronization = false;
    public static String keySyncListToCatalogCategory = App.a().getResources().getString(R.string.pref_key_general_synch_list_to_catalog_category);
    public static String keySyncListToCatalogNote = App.a().getResources().getString(R.string.pref_key_general_synch_list_to_catalog_note);
    public static String keySyncListToCatalogWeight = App.a().getResources().getString(R.string.pref_key_general_synch_list_to_catalog_weight);
    public static boolean defaultSyncListToCatalog = false;
    public static String keySyncListToCatalogAutoAddNewItems = App.a().getResources().getString(R.string.pref_key_general_synch_list_to_catalog_auto_add_new_items);
    public static boolean defaultSyncListToCatalogAutoAdd = false;
    public static String keySyncListToListCategory = App.a().getResources().getString(R.string.pref_key_general_synch_list_to_list_category);
    public static String keySyncListToListNote = App.a().getResources().getString(R.string.pref_key_general_synch_list_to_list_note);
    public static String keySyncListToListWeight = App.a().getResources().getString(R.string.pref_key_general_synch_list_to_list_weight);
    public static boolean defaultSyncListToList = false;


    // List
    public static boolean defaultShowCategories = true;
    public static boolean defaultShowQuickAddItem = true;
    /**
     * DefaultView.LIST is ordinal 0, which gives "0" for defaultListViewValue.
     */
    public static int defaultListView = DefaultView.LIST.ordinal();
    /**
     * LAST_CHOOSEN_CATEGORY is ordinal 1, so the quick adder's category default is 1 and its text
     * form is "1".
     */
    public static int defaultQuickAdderCategory = QuickAdderCategory.LAST_CHOOSEN_CATEGORY.ordinal();
    public static boolean defaultQuickAdderAutocomplete = true;
    /**
     * Sorting defaults to 0 (ALPHABETICAL), grouping to 2 (BOTTOM) and adding position to 1
     * (BOTTOM).
     */
    public static int defaultSorting = SortMode.ALPHABETICAL.ordinal();
    public static int defaultGrouping = GroupingMode.BOTTOM.ordinal();
    public static int defaultAddingPosition = AddingPosition.BOTTOM.ordinal();
    public static boolean defaultFollowAddPosition = true;
    public static boolean defaultAddMissingCategories = true;

    /**
     * Each key below is followed by its default in the form that setting uses: a copied boolean,
     * or, for enum-backed settings, the ordinal as text and again as an int.
     */
    public static String keyShowCategories = App.a().getResources().getString(R.string.pref_key_list_show_categories);
    public static boolean defaultShowCategoriesValue = defaultShowCategories;
    public static String keyShowQuickAddItem = App.a().getResources().getString(R.string.pref_key_list_show_quick_add_item);
    public static boolean defaultShowQuickAddItemValue = defaultShowQuickAddItem;
    public static String keyDefaultView = App.a().getResources().getString(R.string.pref_key_list_default_view);
    public static String defaultListViewValue = Integer.toString(defaultListView);
    public static int defaultListViewOrdinal = defaultListView;
    public static String keyQuickAdderDefaultCategory = App.a().getResources().getString(R.string.pref_key_list_quick_adder_default_category);
    public static String defaultQuickAdderCategoryValue = Integer.toString(defaultQuickAdderCategory);
    public static int defaultQuickAdderCategoryOrdinal = defaultQuickAdderCategory;
    public static String keyQuickAdderAutocomplete = App.a().getResources().getString(R.string.pref_key_list_quick_adder_autocomplete);
    public static boolean defaultQuickAdderAutocompleteFlag = defaultQuickAdderAutocomplete;
    public static String keySorting = App.a().getResources().getString(R.string.pref_key_list_sorting);
    public static String defaultSortingValue = Integer.toString(defaultSorting);
    public static int defaultSortingOrdinal = defaultSorting;
    public static String keyGrouping = App.a().getResources().getString(R.string.pref_key_list_grouping);
    public static String defaultGroupingValue = Integer.toString(defaultGrouping);
    public static int defaultGroupingOrdinal = defaultGrouping;
    public static String keyAddingPosition = App.a().getResources().getString(R.string.pref_key_list_adding_position);
    public static String defaultAddingPositionValue = Integer.toString(defaultAddingPosition);
    public static int defaultAddingPositionOrdinal = defaultAddingPosition;
    public static String keyFollowAddPosition = App.a().getResources().getString(R.string.pref_key_list_follow_add_position);
    public static boolean defaultFollowAddPositionFlag = defaultFollowAddPosition;
    public static String keyAddMissingCategories = App.a().getResources().getString(R.string.pref_key_list_generator_add_missing_categories);
    public static boolean defaultAddMissingCategoriesFlag = defaultAddMissingCategories;

    // Travels
    public static int defaultTravelsSorting = TravelsSortMode.BY_DATE_ADD.ordinal();
    public static String keyTravelsSorting = App.a().getResources().getString(R.string.pref_key_travels_sorting);
    /**
     * BY_DATE_ADD is ordinal 1 in TravelsSortMode, so this is "1".
     */
    public static String defaultTravelsSortingValue = Integer.toString(defaultTravelsSorting);
    public static int defaultTravelsSortingOrdinal = defaultTravelsSorting;

    // Templates
    public static int defaultTemplatesSorting = TemplatesSortMode.ALPHABETICAL.ordinal();
    public static String keyTemplatesSorting = App.a().getResources().getString(R.string.pref_key_templates_sorting);
    /**
     * TemplatesSortMode.ALPHABETICAL is ordinal 0, so this is "0".
     */
    public static String defaultTemplatesSortingValue = Integer.toString(defaultTemplatesSorting);
    public static int defaultTemplatesSortingOrdinal = defaultTemplatesSorting;

}
