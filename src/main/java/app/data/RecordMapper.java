/*
 * Converts between the app's model objects and SQLite storage. The *ToValues methods fill
 * ContentValues for inserts and updates, and the *FromCursor methods read the cursor's current row
 * by fixed column position. The *ToSqlList helpers and buildInsertItemSql build SQL text, and
 * escapeSql is shared by the insert builder and namesToSqlList. All members are static and keep no
 * state. Each cursor reader depends on the query selecting its columns in exactly the order it
 * reads them.
 */
package app.data;

import android.content.ContentValues;
import android.database.Cursor;

import app.common2.Category;
import app.common2.Item;
import app.common2.ItemColumns;
import app.common2.ItemTag;
import app.common2.ListItem;
import app.common2.Setting;
import app.common2.ShoppingList;
import app.common2.Tag;
import app.packing.ItemFactory;
import app.packing.RecordFactory;
import app.todo.TodoItem;
import app.ui2.ShopItem;

import app.core.Identified;
import app.core.Named;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared abstract and made only of static methods, so callers use it without creating an
 * instance.
 */
public abstract class RecordMapper {

    public static ContentValues categoryToValues(final Category category) {
        ContentValues values = new ContentValues();
        // A negative id marks a category with no stored id, so cat_id is left out of the values.
        // Any id of 0 or above is written.
        if (category.getId()>-1){
            values.put("cat_id", category.getId());
        }
        values.put("cat_name", category.getName());
        values.put("added", category.getAdded());
        values.put("list_order", category.getOrder());
        values.put("hide", category.getHide());
        return values;
    }

    public static ContentValues itemToValues(final Item item, final int itemType) {
        ContentValues values = new ContentValues();
        if (item.getId()>-1){
            values.put("item_id", item.getId());
        }
        values.put("item_name", item.getName());
        values.put("item_cat_id", item.getCategory());
        values.put("added", item.getAdded());
        values.put("note", item.getNote());
        values.put("weight", item.getWeight());
        // The item's getAmountPerWeek value is stored in the amount_factor column, which
        // itemFromCursor reads back as the amount factor.
        values.put("amount_factor", item.getAmountPerWeek());
        // An itemType of -1 keeps the item's own type. For example, itemToValues(item, 3) stores
        // 3, while itemToValues(item, -1) stores item.getType().
        values.put("type", itemType == -1 ? item.getType() : itemType);
        return values;
    }

    public static ContentValues itemTagToValues(final ItemTag itemTag) {
        ContentValues values = new ContentValues();
        values.put("item_id", itemTag.getItemId());
        values.put("tag_id", itemTag.getTagId());
        return values;
    }

    public static ContentValues listToValues(final ShoppingList list) {
        ContentValues values = new ContentValues();
        if (list.getId()>-1){
            values.put("list_id", list.getId());
        }
        values.put("list_name", list.getName());
        values.put("list_type", list.getType());
        values.put("added", list.getAdded());
        values.put("date_start", list.getDateStart());
        values.put("date_end", list.getDateEnd());
        // The list's note is stored in the sublists column, and listFromCursor restores it with
        // setNote.
        values.put("sublists", list.getNote());
        return values;
    }

    public static ContentValues listItemToValues(final ListItem listItem) {
        ContentValues values = new ContentValues();
        if (listItem.getId()>-1){
            values.put("id", listItem.getId());
        }
        values.put("list_id", listItem.getListId());
        values.put("item_name", listItem.getName());
        values.put("cat_id", listItem.getCategoryId());
        values.put("note", listItem.getNote());
        values.put("selected", listItem.getChecked());
        values.put("amount", listItem.getAmount());
        values.put("weight", listItem.getWeight());
        values.put("shop", listItem.getShop());
        values.put("shop_selected", listItem.getShopChecked());
        // A list item with no type is stored as "bag".
        if (listItem.getType() == null) {
            values.put("item_type", "bag");
        }else {
            values.put("item_type", listItem.getType());
        }
        values.put("list_order", listItem.getOrder());
        values.put("sublist_name", listItem.getSublistName());
        return values;
    }

    public static ContentValues settingToValues(final Setting setting){
        ContentValues values = new ContentValues();
        values.put("setting_name", setting.getName());
        values.put("setting_value", setting.getValue());
        return values;
    }

    public static ContentValues tagToValues(final Tag tag) {
        ContentValues values = new ContentValues();
        values.put("tag_id", tag.getId());
        values.put("tag_name", tag.getName());
        return values;
    }

    /**
     * Joins each id with commas inside parentheses. For example, ids 3, 7 and 9 give "(3,7,9)",
     * and an empty list gives "()".
     */
    public static String idsToSqlList(List<? extends Identified> ids) {
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        for (int i=0; i<ids.size(); i++) {
            builder.append(ids.get(i).getId());
            if (i < ids.size() - 1) {
                builder.append(",");
            }
        }
        builder.append(")");
        return builder.toString();
    }

    /**
     * Writes only these five columns. The name and note are escaped and quoted, while category,
     * weight and added are appended as numbers. For example, the name Tom's becomes 'Tom''s'.
     */
    public static String buildInsertItemSql(Item item) {
        String sql = "INSERT INTO items(item_name, item_cat_id, note, weight, added) VALUES(" + "'" +escapeSql(item.getName())+"', " +
                item.getCategory()+ ", '" + escapeSql(item.getNote()) + "', " + item.getWeight() +
                ", " + item.getAdded() +");";
        return sql;
    }

    public static Item itemFromCursor(Cursor cursor) {
        // Columns are read at the ordinal of each ItemColumns constant, so the cursor's column
        // order must follow the enum's declaration order.
        final int id = cursor.getInt(ItemColumns.COLUMN_ITEM_ID.ordinal());
        final String name = cursor.getString(ItemColumns.COLUMN_ITEM_NAME.ordinal());
        final int category = cursor.getInt(ItemColumns.COLUMN_ITEM_CAT.ordinal());
        final int added = cursor.getInt(ItemColumns.COLUMN_ADDED.ordinal());
        final String note = cursor.getString(ItemColumns.COLUMN_NOTE.ordinal());
        final int weight = cursor.getInt(ItemColumns.COLUMN_WEIGHT.ordinal());
        int amountFactor = cursor.getInt(ItemColumns.COLUMN_AMOUNT_FACTOR.ordinal());
        int type = cursor.getInt(ItemColumns.COLUMN_TYPE.ordinal());

        final Item item = new Item(id, name, category, added, amountFactor, note, weight, type);
        return item;
    }

    /**
     * Reads columns 0 to 12 in this order: id, list id, name, category, note, amount, weight,
     * checked, shop, shop checked, type, order, sublist name.
     */
    public static ListItem listItemFromCursor(Cursor cursor) {
        final int id = cursor.getInt(0);
        final int listId = cursor.getInt(1);
        final String name = cursor.getString(2);
        final int category = cursor.getInt(3);
        final String note = cursor.getString(4);
        final int amount = cursor.getInt(5);
        final int weight = cursor.getInt(6);
        final int checked = cursor.getInt(7);
        final int shop = cursor.getInt(8);
        final int shopChecked = cursor.getInt(9);
        final String type = cursor.getString(10);
        final int listOrder = cursor.getInt(11);
        final String sublistName = cursor.getString(12);

        // The constructor takes weight before checked and amount, so the argument order differs
        // from the order the columns are read in.
        ListItem listItem = new ListItem(id, listId, name, category, note, weight, checked, amount, shop, shopChecked, type, listOrder);
        listItem.setSublistName(sublistName);
        return listItem;
    }

    public static ShoppingList listFromCursor(Cursor cursor) {
        final int id = cursor.getInt(0);
        final String name = cursor.getString(1);
        final String type = cursor.getString(2);
        final String dateStart = cursor.getString(3);
        final String dateEnd = cursor.getString(4);
        final int added = cursor.getInt(5);
        final String sublists = cursor.getString(6);

        // ItemFactory.createItem builds the list. Column 6 holds the sublists value written by
        // listToValues, and it is put back as the note.
        ShoppingList list = ItemFactory.createItem(id, name, type, dateStart, dateEnd, added);
        list.setNote(sublists);
        return list;
    }

    public static Category categoryFromCursor(Cursor cursor) {
        final int id = cursor.getInt(0);
        final String name = cursor.getString(1);
        final int order = cursor.getInt(2);
        final int added = cursor.getInt(3);
        final int hide = cursor.getInt(4);

        // The hide flag from column 4 is passed straight through to
        // RecordFactory.createRecordWithFlags.
        Category category = RecordFactory.createRecordWithFlags(id, name, order, added, hide);
        return category;
    }

    public static TodoItem pickerItemFromCursor(Cursor cursor) {
        final int id = cursor.getInt(0);
        final String name = cursor.getString(1);
        final int categoryId = cursor.getInt(2);
        // Any positive stored value counts as checked, and 0 or a negative value counts as
        // unchecked.
        boolean checked = cursor.getInt(3)>0;
        int order = cursor.getInt(4);

        TodoItem item = new TodoItem(id, name, categoryId, checked, order);
        return item;
    }

    /**
     * Builds a ShopItem from columns in this order: id, name, amount, order, selected flag,
     * weight.
     */
    public static ShopItem tagFromCursor(Cursor cursor) {
        final int id = cursor.getInt(0);
        final String name = cursor.getString(1);
        final int amount = cursor.getInt(2);
        int order = cursor.getInt(3);
        boolean selected = cursor.getInt(4)>0;
        final int weight = cursor.getInt(5);

        ShopItem item = new ShopItem(id, name, amount, selected, order, weight);
        return item;
    }

    /**
     * Quotes and escapes each name. For example, names a and b'c give "('a','b''c')", and an empty
     * list gives "()".
     */
    public static String namesToSqlList(List<? extends Named> nameds) {
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        for (int i=0; i<nameds.size(); i++) {
            builder.append("'" + escapeSql(nameds.get(i).getName()) + "'");
            if (i < nameds.size() - 1) {
                builder.append(",");
            }
        }
        builder.append(")");
        return builder.toString();
    }

    // Doubles single quotes so the value can be embedded in an SQL string literal
    public static String escapeSql(String string){
        // A null string is returned as null.
        if (string != null){
            string = string.replaceAll("'", "''");
        }
        return string;
    }

    /**
     * Each value is turned into text by string concatenation and wrapped in single quotes. For
     * example, the values 1 and x give "('1','x')".
     */
    public static String valuesToSqlList(List<?> values) {
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        for (int i=0; i<values.size(); i++) {
            builder.append("'" + values.get(i) + "'");
            if (i < values.size() - 1) {
                builder.append(",");
            }
        }
        builder.append(")");
        return builder.toString();
    }

    /**
     * Column 0 is read as the setting name and column 1 as its value.
     */
    public static Setting settingFromCursor(Cursor cursor) {
        final String name = cursor.getString(0);
        final String value = cursor.getString(1);
        Setting setting = new Setting(name, value);
        return setting;
    }

    /**
     * Turns app.garritia.ListItem entries into app.common2.ListItem entries for the given list.
     * The category id is taken from getCount, isDone becomes checked 1 or 0, isChecked becomes
     * shopChecked, and the note becomes the sublist name.
     */
    public static ArrayList createListItems(int listId, List<app.garritia.ListItem> dynItems, int startIndex) {
        int listOrder = startIndex;
        ArrayList listItems = new ArrayList();
        for (app.garritia.ListItem item : dynItems){
            // The pre-increment numbers the items from startIndex plus one. For example, with
            // startIndex 5, three items get orders 6, 7 and 8.
            int order = ++listOrder;
            String name = item.getName();
            int categoryId = item.getCount();
            String category = item.getCategory();
            int amount = item.getAmount();
            int priority = item.getPriority();
            int checked = item.isDone()? 1 : 0;
            int shopChecked = item.isChecked()? 1 : 0;
            String sublistName = item.getNote();
            ListItem listItem = new ListItem(listId, name, categoryId, category, amount, priority, checked, shopChecked);
            listItem.setOrder(order);
            listItem.setSublistName(sublistName);
            listItems.add(listItem);
        }
        return listItems;
    }

    /**
     * Reads columns 0 to 9 in this order: id, name, category id, category, done, amount, priority,
     * in-picker flag, order, note. Order and note are set after construction.
     */
    public static app.garritia.ListItem detailedItemFromCursor(Cursor cursor) {
        final int id = cursor.getInt(0);
        final String name = cursor.getString(1);
        final int categoryId = cursor.getInt(2);
        final String category = cursor.getString(3);
        boolean done = cursor.getInt(4)>0;
        int amount = cursor.getInt(5);
        int priority = cursor.getInt(6);
        boolean inPicker = cursor.getInt(7)>0;
        int order = cursor.getInt(8);
        final String note = cursor.getString(9);

        app.garritia.ListItem item = new app.garritia.ListItem(id, name, categoryId, category, amount, priority, done, inPicker);
        item.setOrder(order);
        item.setNote(note);
        return item;
    }

    public static TodoItem pickerItemDetailedFromCursor(Cursor cursor) {
        // Reuses detailedItemFromCursor, so the cursor needs the same ten-column layout.
        app.garritia.ListItem item = detailedItemFromCursor(cursor);

        int itemId = item.getId();
        String name = item.getName();
        // As in createListItems, getCount supplies the category id, and isChecked supplies the
        // in-picker flag.
        int categoryId = item.getCount();
        boolean inPicker = item.isChecked();
        int order = item.getOrder();

        TodoItem todoItem = new TodoItem(itemId, name, categoryId, inPicker, order);
        todoItem.setOrder(order);
        return todoItem;
    }
}
