/*
 * Checks entity fields before they are stored. Each validate method first runs validateEntry on
 * the shared base fields, then checks its own fields in a fixed order and throws a
 * ValidationException naming the first field that fails; a valid entry gives true. Flags are
 * limited to 0 or 1, ids and counts to non-negative values, and strings to non-null values or to a
 * fixed set of words.
 */
package app.common2;

import app.ui.RegexUtil;
import app.validation.ValidationException;

public abstract class Validator {
    public static boolean validateCategory(Category category) throws ValidationException {
        if (!validateEntry(category)) {
            return false;
        }

        if (category.hide < 0 || category.hide > 1) {
            throw ValidationException.forField(category, ValidationField.HIDE);
        }

        return true;
    }

    public static boolean validateItem(Item item) throws ValidationException {
        if (!validateEntry(item)) {
            return false;
        }

        // Category id 0 passes; only negative ids fail.
        if (item.category < 0) {
            throw ValidationException.forField(item, ValidationField.CATEGORY);
        }

        if (item.note == null) {
            throw ValidationException.forField(item, ValidationField.NOTE);
        }

        if (item.weight < 0) {
            throw ValidationException.forField(item, ValidationField.WEIGHT);
        }

        if (item.amountFactor < 0) {
            throw ValidationException.forField(item, ValidationField.AMOUNT_FACTOR);
        }

        // Item type is a 0/1 code, unlike the ListItem type, which is a word.
        if (item.type != 1 &&
                item.type != 0) {
            throw ValidationException.forField(item, ValidationField.TYPE);
        }

        return true;
    }

    public static boolean validateShoppingList(ShoppingList shoppingList) throws ValidationException {
        if (!validateEntry(shoppingList)) {
            return false;
        }

        // Exact, case-sensitive match, so "List" fails.
        if (!shoppingList.type.equals("template") &&
                !shoppingList.type.equals("list")) {
            throw ValidationException.forField(shoppingList, ValidationField.TYPE);
        }

        // Each date is checked on its own and nothing compares them, so an end date before the
        // start date passes.
        if (!isValidDate(shoppingList.dateStart)) {
            throw ValidationException.forField(shoppingList, ValidationField.DATE_START);
        }

        if (!isValidDate(shoppingList.dateEnd)) {
            throw ValidationException.forField(shoppingList, ValidationField.DATE_END);
        }

        return true;
    }

    public static boolean validateListItem(ListItem listItem) throws ValidationException {
        if (!validateEntry(listItem)) {
            return false;
        }

        // The order of checks decides which field is reported: an item with both listId -1 and
        // amount -1 is reported as LIST_ID.
        if (listItem.listId < 0) {
            throw ValidationException.forField(listItem, ValidationField.LIST_ID);
        }

        if (listItem.checked < 0 || listItem.checked > 1) {
            throw ValidationException.forField(listItem, ValidationField.CHECKED);
        }

        if (listItem.amount < 0) {
            throw ValidationException.forField(listItem, ValidationField.AMOUNT);
        }

        if (listItem.categoryId < 0) {
            throw ValidationException.forField(listItem, ValidationField.CATEGORY_ID);
        }

        if (listItem.note == null) {
            throw ValidationException.forField(listItem, ValidationField.NOTE);
        }

        if (listItem.weight < 0) {
            throw ValidationException.forField(listItem, ValidationField.WEIGHT);
        }

        if (listItem.shop < 0 || listItem.shop > 1) {
            throw ValidationException.forField(listItem, ValidationField.SHOP);
        }

        if (listItem.shopChecked < 0 || listItem.shopChecked > 1) {
            throw ValidationException.forField(listItem, ValidationField.SHOP_CHECKED);
        }

        if (!listItem.type.equals("bag") &&
                !listItem.type.equals("todo")) {
            throw ValidationException.forField(listItem, ValidationField.TYPE);
        }

        return true;
    }

    public static boolean validateSetting(Setting setting) throws ValidationException {
        if (!validateEntry(setting)) {
            return false;
        }

        if (setting.value == null) {
            throw ValidationException.forField(setting, ValidationField.VALUE);
        }

        return true;
    }

    public static boolean validateEntry(BaseEntry entry) throws ValidationException {
        // A null entry is still passed to forField, with NULL_DATA as the field.
        if (entry == null) {
            throw ValidationException.forField(entry, ValidationField.NULL_DATA);
        }

        // Entries built with id -1, as Item and ListItem do for new rows, fail here until a
        // non-negative id is set.
        if (entry.entryId < 0) {
            throw ValidationException.forField(entry, ValidationField.ID);
        }

        if (entry.entryName == null) {
            throw ValidationException.forField(entry, ValidationField.NAME);
        }

        // added is a 0/1 flag, so a value of 2 throws with ADDED.
        if (entry.added < 0 || entry.added > 1) {
            throw ValidationException.forField(entry, ValidationField.ADDED);
        }

        return true;
    }

    private static boolean isValidDate(String date) {
        if (date == null) return false;

        // An empty string means no date and passes, while null fails. Otherwise the text must fit
        // two digits, dash, two digits, dash, four digits; nothing here checks that the numbers
        // form a real calendar date, so 99-99-9999 passes.
        return date.isEmpty() || RegexUtil.matches("[\\d]{2}-[\\d]{2}-[\\d]{4}", date);
    }

    public enum ValidationField {
        ID,
        NAME,
        ADDED,
        ORDER,
        TYPE,
        DATE_START,
        DATE_END,
        CATEGORY,
        NOTE,
        WEIGHT,
        AMOUNT_FACTOR,
        LIST_ID,
        CHECKED,
        AMOUNT,
        CATEGORY_ID,
        SHOP,
        SHOP_CHECKED,
        VALUE,
        HIDE,
        NULL_DATA
    }
}
