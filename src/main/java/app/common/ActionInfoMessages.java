/*
 * Loads user-facing action messages from the app's string resources once, when the class is first
 * initialized, using App.getContext(). Each value is a static final String, so it keeps the text
 * of the locale active at load time and does not follow later locale changes. App.getContext()
 * must already return a usable context the first time any field is read; otherwise class
 * initialization fails and every later access to the class fails too. The class is abstract and
 * only holds constants, so callers read the fields directly and never create an instance.
 */
package app.common;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

/**
 * All fields are set in field initializers in declaration order, so reading any one of them
 * resolves every resource string in the class at that moment.
 */
public abstract class ActionInfoMessages {
    /**
     * The duplicate group covers items, travels, lists, templates and main luggage, and each has
     * its own resource key so each can be worded and translated on its own.
     */
    public static final String duplicateItemInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_DUPLICATE_ITEM);
    public static final String duplicateTravelInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_DUPLICATE_TRAVEL);
    public static final String duplicateListInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_DUPLICATE_LIST);
    public static final String duplicateTemplateInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_DUPLICATE_TEMPLATE);
    public static final String duplicateMainLuggageInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_DUPLICATE_MAIN_LUGGAGE);
    /**
     * Confirmation texts for completed actions such as saving, adding to the catalog, syncing and
     * updating.
     */
    public static final String listSavedInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_LIST_SAVED);
    public static final String templateSavedInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_TEMPLATE_SAVED);
    public static final String addedToCatalogInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_ADDED_TO_CATALOG);
    public static final String listSyncedWithCatalogInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_LIST_SYNCED_WITH_CATALOG);
    public static final String catalogUpdatedInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_CATALOG_UPDATED);
    /**
     * Texts shown when an action needs at least one selected list, template or item and the
     * selection is empty.
     */
    public static final String noListsSelectedInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_NONE_LISTS_SELECTED);
    public static final String noTemplatesSelectedInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_NONE_TEMPLATES_SELECTED);
    public static final String noItemsSelectedInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_NONE_ITEMS_SELECTED);
    /**
     * Validation texts for required inputs: names, category, items list, item category, item
     * luggage and an element choice.
     */
    public static final String listNameRequiredInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_LIST_NAME_REQUIRED);
    public static final String travelNameRequiredInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_TRAVEL_NAME_REQUIRED);
    public static final String templateNameRequiredInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_TEMPLATE_NAME_REQUIRED);
    public static final String itemNameRequiredInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_ITEM_NAME_REQUIRED);
    public static final String categoryRequiredInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_CATEGORY_REQUIRED);
    public static final String itemsListRequiredInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_ITEMS_LIST_REQUIRED);
    public static final String itemCategoryRequiredInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_ITEM_CATEGORY_REQUIRED);
    public static final String itemLuggageRequiredInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_ITEM_LUGGAGE_REQUIRED);
    public static final String elementChoiceRequiredInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_ELEMENT_CHOICE_REQUIRED);
    /**
     * Shown for a date that does not match the expected format; the text is static and does not
     * include the rejected value.
     */
    public static final String incorrectDateFormatInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_INCORRECT_DATE_FORMAT);
    public static final String listClearedInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_LIST_CLEARED);
    /**
     * Uses a separate resource key from listSyncedWithCatalogInfo, so the wording for many lists
     * can differ from the wording for one.
     */
    public static final String listsSyncedWithCatalogInfo = App.getContext().getResources().getString(R.string.ACTION_INFO_LISTS_SYNCED_WITH_CATALOG);
}
