package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import app.common2.Category;
import app.common2.Item;
import app.common2.ListColumns;
import app.common2.ListSummary;
import app.common2.ShoppingList;
import app.garritia.ListItem;
import app.edit.ItemEditor.ItemField;
import app.list.CheckableItem;
import app.model.Identified2;
import app.todo.TodoItem;
import app.ui.category.NamedOrderedItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Has no state besides the connection fields, so each call acts straight on the database and does
 * not batch or wrap its statements in a transaction.
 */
public class ListDatabase {
    private final Context context;
    /**
     * Created again on each real open in openDatabase, so a close always goes to the helper behind
     * the current connection.
     */
    private DatabaseHelper helper;
    /**
     * Null until openDatabase runs; every query method calls it directly and so needs an earlier
     * open.
     */
    private SQLiteDatabase db;

    /**
     * True only between openForUse and closeDatabase; closeIfClosed reads it to leave such a
     * long-lived connection open.
     */
    private boolean opened = false;

    public ListDatabase(Context context) {
        this.context = context;
    }

    /**
     * Runs a query with no bind arguments, so callers must put every value into the SQL text
     * themselves.
     */
    private Cursor rawQuery(String query){
        return db.rawQuery(query, null);
    }

    /**
     * Clears both shop flags of one item, taking it off the shop view and removing its shop tick
     * in one statement.
     */
    public void resetShopItem(int listId, int itemId){
        String query = "UPDATE list_items SET shop=0, shop_selected=0 WHERE list_id=" + listId + " AND id=" + itemId;
        db.execSQL(query);
    }

    /**
     * The SQL text comes whole from RecordMapper, so the columns written depend on that builder.
     */
    public void insertStoredItem(Item item){
        String query = RecordMapper.buildInsertItemSql(item);
        db.execSQL(query);
    }

    public ArrayList getItemsOfLists(ArrayList listIds, List pickerItems) {
        ArrayList items = new ArrayList();

        if(listIds.isEmpty()){
            return items;
        }

        String query = "SELECT t1.id, t1.item_name, t1.cat_id, t1.note, t1.selected, t1.amount, t1.weight, t1.shop, t1.list_order, t1.sublist_name, t1.item_type " +
                "FROM list_items AS t1 " +
                "LEFT JOIN lists AS t2 ON t1.list_id=t2.list_id " +
                "WHERE t1.list_id IN " + RecordMapper.valuesToSqlList(listIds);

        // Grouping by name and type folds the same item appearing in several lists into one row,
        // so a merged view shows it once.
        query += " GROUP BY t1.item_name, t1.item_type";
        query += " ORDER BY t1.list_order COLLATE LOCALIZED ASC";

        Cursor c = rawQuery(query);
        if(c != null && c.moveToFirst()){
            items = new ArrayList();
            do {
                String itemType = c.getString(10);
                if(itemType.equals("bag")){
                    ListItem item = RecordMapper.detailedItemFromCursor(c);
                    // Every row comes back unchecked, whatever its stored selected value.
                    item.setChecked(false);
                    items.add(item);
                }else if(itemType.equals("todo")){
                    CheckableItem item = RecordMapper.pickerItemDetailedFromCursor(c);
                    item.setChecked(false);
                    pickerItems.add(item);
                }
            } while (c.moveToNext());
        }
        return items;
    }

    public void updateItem(int listId, int itemId, String currentItemName, String itemName, int catId, String note, int amount, int weight, boolean is_shop, String listName){
        // -1 means the update applies to the same-named bag item in every other list, not to one
        // row.
        boolean purchase = listId == -1;

        String special = purchase ? "<>" : "=";
        // In that mode rows are matched by the current name, since ids differ across lists; e.g.
        // listId -1 and "Milk" give WHERE list_id<>-1 AND item_name='Milk' AND item_type='bag'.
        String targetSpecial = purchase ? "item_name='" + RecordMapper.escapeSql(String.valueOf(currentItemName)) + "'" : "id=" + itemId;

        String query = "UPDATE list_items SET item_name='" + RecordMapper.escapeSql(itemName) + "', cat_id=" + catId + ", note='" + RecordMapper.escapeSql(note) +
                "', amount=" + amount + ", weight=" + weight + ", shop=" + (is_shop ? 1 : 0) + ", sublist_name='" + RecordMapper.escapeSql(listName) + "'  " +
                "WHERE list_id" + special + listId + " AND " + targetSpecial + " AND item_type='bag'";
        db.execSQL(query);
    }

    /**
     * Changes category, note and weight on every bag item with this name in any list. A null
     * fields writes all three; otherwise only the fields listed in it are written.
     */
    public void updateBagFields(String itemName, int catId, String note, int weight, List fields){
        String escapedItemName = RecordMapper.escapeSql(itemName);
        String escapedNote = RecordMapper.escapeSql(note);
        boolean useFields = fields != null;

        // Each part ends in ", " so the parts can be joined in any mix; e.g. only NOTE gives
        // "note='x', ".
        String updateString = "" +
                ((!useFields || fields.contains(ItemField.CATEGORY)) ? ("cat_id=" + catId + ", ") : "") +
                ((!useFields || fields.contains(ItemField.NOTE)) ? ("note='" + escapedNote + "', ") : "") +
                (!useFields || fields.contains(ItemField.WEIGHT) ? ("weight=" + weight + ", ") : "");

        // Returns when no field was chosen, because an empty SET clause would make the statement
        // invalid.
        if(updateString.isEmpty()){
            return;
        }

        // Drops the last ", " left by the final chosen part, so "note='x', " becomes "note='x'".
        updateString = updateString.substring(0, updateString.length() - 2);

        String query = "UPDATE list_items SET " + updateString + " WHERE item_name='" + escapedItemName + "' AND item_type='bag'";
        db.execSQL(query);
    }

    public void setSelectedInCategory(int listId, int categoryId, String listName, boolean selected) {
        String query = "UPDATE list_items SET selected=" + (selected? 1 : 0) + " WHERE list_id=" + listId + " AND cat_id=" + categoryId;
        if (listName != null) {
            query += " AND sublist_name='" + RecordMapper.escapeSql(listName) + "'";
        }
        db.execSQL(query);
    }

    /**
     * Changes the shop tick of all items of one category in a list, with no sublist or item type
     * filter.
     */
    public void setShopSelectedInCategory(int listId, int categoryId, boolean selected) {
        String query = "UPDATE list_items SET shop_selected=" + (selected? 1 : 0) + " WHERE list_id=" + listId + " AND cat_id=" + categoryId;
        db.execSQL(query);
    }

    public void setItemSelected(int listId, int itemId, boolean selected) {
        String query = "UPDATE list_items SET selected=" + (selected? 1 : 0) + " WHERE list_id=" + listId + " AND id=" + itemId;
        db.execSQL(query);
    }

    public void setShopSelectedItem(int listId, int itemId, boolean selected) {
        String query = "UPDATE list_items SET shop_selected="+ (selected? 1 : 0) + " WHERE list_id=" + listId + " AND id=" + itemId;
        db.execSQL(query);
    }

    public void setShopSelectedOfList(int listId, boolean shop_selected){
        String query = "UPDATE list_items SET shop_selected=" + (shop_selected? 1 : 0) + " WHERE list_id=" + listId + " AND item_type='bag'";
        db.execSQL(query);
    }

    /**
     * With a null listName all bag items of the list change; a name limits the change to that
     * sublist.
     */
    public void setSelectedOfList(int listId, String listName, boolean selected){
        String query = "UPDATE list_items SET selected=" + (selected? 1 : 0) + " WHERE list_id=" + listId + " AND item_type='bag'";
        if (listName != null) {
            query += " AND sublist_name='" + RecordMapper.escapeSql(listName) + "'";
        }
        db.execSQL(query);
    }

    public void setTodosSelected(int listId, boolean selected){
        String query = "UPDATE list_items SET selected=" + (selected? 1 : 0) + " WHERE list_id=" + listId + " AND item_type='todo'";
        db.execSQL(query);
    }

    public void refreshItemsFromStored(int listId) {
        // -1 adds no list filter, so bag items in every list are refreshed.
        String conditions = listId != -1 ? (" AND list_id=" + listId) : "";

        // Takes the stored item's value when one with the same name exists, else keeps the list item's own
        String itemNameCond1 = "(SELECT IFNULL((SELECT items.";
        String itemNameCond2 = " FROM items WHERE items.item_name=list_items.item_name AND items.type=1";

        // Each column takes the value of the stored item of the same name; when none exists the
        // subquery yields NULL and IFNULL keeps the row's own value, so nothing is set to NULL.
        String query = "UPDATE list_items" +
                " SET cat_id=" + itemNameCond1 + "item_cat_id" + itemNameCond2 + "), list_items.cat_id)), " +
                "note=" + itemNameCond1 + "note" + itemNameCond2 + "), list_items.note)), " +
                "weight=" + itemNameCond1 + "weight" + itemNameCond2 + "), list_items.weight)) " +
                "WHERE item_type='bag'" + conditions;
        db.execSQL(query);
    }

    /**
     * Without items every bag item of the list is changed, or of every list in -1 mode. In -1 mode
     * the items are turned into a list of quoted names, otherwise into a list of ids.
     */
    public void updateNoteOfItems(int listId, List items, String note){
        boolean purchase = listId == -1;
        String tableSpecial = purchase ? "<>" : "=";
        String filter = "UPDATE list_items SET note='" + RecordMapper.escapeSql(note) + "' WHERE list_id" + tableSpecial + listId + " AND item_type='bag'";
        if(items != null && !items.isEmpty()) {
            String itemIds = purchase ? RecordMapper.namesToSqlList(items) : RecordMapper.idsToSqlList((items));
            filter += " AND " + (purchase ? "item_name" : "id") + " IN " + itemIds;
        }
        db.execSQL(filter);
    }

    /**
     * One UPDATE per item, matched by id alone, so each item's current order is written whatever
     * list it belongs to.
     */
    public void updateItemsOrder(List items){
        Iterator iter = items.iterator();
        while(iter.hasNext()){
            ListItem item = (ListItem) iter.next();
            int id = item.getId();
            String query = "UPDATE list_items SET list_order='" + item.getOrder() + "' WHERE id=" + id;
            db.execSQL(query);
        }
    }

    /**
     * Follows the rules of updateNoteOfItems: -1 matches by name across all other lists, and no
     * items means the whole list.
     */
    public void updateCategoryOfItems(int listId, List items, int categoryId){
        boolean purchase = listId == -1;
        String tableSpecial = purchase ? "<>" : "=";
        String filter = "UPDATE list_items SET cat_id=" + categoryId +
                " WHERE list_id" + tableSpecial + listId + " AND item_type='bag'";
        if(items != null && !items.isEmpty()) {
            String itemIds = purchase ? RecordMapper.namesToSqlList(items) : RecordMapper.idsToSqlList((items));
            filter += " AND " + (purchase ? "item_name" : "id") + " IN " + itemIds;
        }
        db.execSQL(filter);
    }

    /**
     * Has no -1 mode: it always works on one list and, given items, matches them by id.
     */
    public void updateAmountOfItems(int listId, List items, int amount){
        String filter = "UPDATE list_items SET amount=" + amount + " " +
                "WHERE list_id=" + listId + " AND item_type='bag'";
        if(items != null && !items.isEmpty()){
            String idsString = RecordMapper.idsToSqlList((items));
            filter += " AND id IN " + idsString;
        }
        db.execSQL(filter);
    }

    /**
     * Follows the rules of updateNoteOfItems for the weight column.
     */
    public void updateWeightOfItems(int listId, List items, int weight){
        boolean purchase = listId == -1;
        String tableSpecial = purchase ? "<>" : "=";
        String filter = "UPDATE list_items SET weight=" + weight + " " +
                "WHERE list_id" + tableSpecial + listId + " AND item_type='bag'";
        if(items != null && !items.isEmpty()){
            String itemIds = purchase ? RecordMapper.namesToSqlList(items) : RecordMapper.idsToSqlList((items));
            filter += " AND " + (purchase ? "item_name" : "id") + " IN " + itemIds;
        }
        db.execSQL(filter);
    }

    /**
     * Works on the stored items, not on list rows: purchase matches them by name, otherwise by
     * item_id. An empty list returns early because an empty IN list would be invalid SQL.
     */
    public void updateWeightOfStoredItems(List items, int weight, boolean purchase){
        if(items.isEmpty()){
            return;
        }
        String query = "UPDATE items " +
                "SET weight=" + weight + " " +
                "WHERE " + (purchase ? ("item_name IN " + RecordMapper.namesToSqlList(items)) : ("item_id IN " + RecordMapper.idsToSqlList(items))) +
                " AND type=1";

        db.execSQL(query);
    }

    /**
     * Same matching as updateWeightOfStoredItems, writing the escaped note instead.
     */
    public void updateNoteOfStoredItems(List items, String note, boolean isPurchase){
        if(items.isEmpty()){
            return;
        }
        String query = "UPDATE items " +
                "SET note='" + RecordMapper.escapeSql(note) + "' " +
                "WHERE " + (isPurchase ? ("item_name IN " + RecordMapper.namesToSqlList(items)) : ("item_id IN " + RecordMapper.idsToSqlList(items))) +
                " AND type=1";

        db.execSQL(query);
    }

    /**
     * Moves stored items, not list rows, to another category, matched by name when isPurchase is
     * set and by item_id otherwise.
     */
    public void moveItemsToCategory(List items, int catId, boolean isPurchase){
        if(items.isEmpty()){
            return;
        }
        String query = "UPDATE items " +
                "SET item_cat_id=" + catId + " " +
                "WHERE " + (isPurchase ? ("item_name IN " + RecordMapper.namesToSqlList(items)) : ("item_id IN " + RecordMapper.idsToSqlList(items))) +
                " AND type=1";

        db.execSQL(query);
    }

    public void deleteTodoItem(int listId, int itemId){
        String filter = "DELETE FROM list_items " +
                "WHERE list_id='" + listId + "' AND id=" + itemId + " AND item_type='todo'";
        db.execSQL(filter);
    }

    public void renameTodo(int listId, int itemId, String newName){
        String query = "UPDATE list_items SET item_name='" + RecordMapper.escapeSql(newName) + "' " +
                "WHERE list_id=" + listId + " AND id=" + itemId + " AND item_type='todo'";
        db.execSQL(query);
    }

    public void updateTodoOrder(List items){
        Iterator iter = items.iterator();
        while(iter.hasNext()){
            TodoItem item = (TodoItem) iter.next();
            int id = item.getId();
            String query = "UPDATE list_items SET list_order='" + item.getOrder() + "' WHERE id=" + id;
            db.execSQL(query);
        }
    }

    /**
     * Writes visibility and position at once, so the caller decides the order value.
     */
    public void setCategoryHideAndOrder(int catId, int hide, int order) {
        String filter = "UPDATE categories SET hide="+hide + ", list_order="+order + " WHERE cat_id=" + catId;
        db.execSQL(filter);
    }

    /**
     * Unhiding, hide 0, also moves the category to the end: with a highest list_order of 7 it gets
     * 8, and with no rows IFNULL gives 0 so it gets 1. Hiding changes only the flag.
     */
    public void setCategoryHidden(int catId, int hide) {
        String filter = "UPDATE categories SET hide='" + hide + "'" + (hide == 0? (", list_order=(SELECT IFNULL(MAX(list_order), 0) + 1 FROM categories)") : "") +  " WHERE cat_id=" + catId;
        db.execSQL(filter);
    }

    /**
     * Writes each category's order one by one, matched by cat_id.
     */
    public void updateCategoriesOrder(ArrayList categories){
        Iterator iter = categories.iterator();
        while(iter.hasNext()){
            NamedOrderedItem category = (NamedOrderedItem) iter.next();
            int id = category.getId();
            String query = "UPDATE categories SET list_order='" + category.getOrder() + "' WHERE cat_id=" + id;
            db.execSQL(query);
        }
    }

    /**
     * Changing the shop flag always clears shop_selected too, so items put on or taken off the
     * shop view start unticked. Without items it changes every bag item of the list.
     */
    public void updateShopState(int listId, List items, boolean shop){
        String filter = "UPDATE list_items SET shop=" + (shop ? 1 : 0) + ", shop_selected=0 WHERE list_id=" + listId + " AND item_type='bag'";
        if(items != null && !items.isEmpty()){
            String itemIds = RecordMapper.idsToSqlList((items));
            filter += " AND id IN " + itemIds;
        }
        db.execSQL(filter);
    }

    /**
     * The deleteAll methods each empty one table with no filter; nothing cascades between them, so
     * clearing everything takes a call for each table.
     */
    public void deleteAllListItems(){
        String query = "DELETE FROM list_items";
        db.execSQL(query);
    }

    public void deleteAllCategories(){
        String query = "DELETE FROM categories";
        db.execSQL(query);
    }

    public void deleteAllSettings(){
        String query = "DELETE FROM settings";
        db.execSQL(query);
    }

    public void deleteAllItems(){
        String query = "DELETE FROM items";
        db.execSQL(query);
    }

    public void deleteAllLists(){
        String query = "DELETE FROM lists";
        db.execSQL(query);
    }

    /**
     * -1 copies from every list but forces details off, so items of many lists only add new names
     * and never overwrite stored details.
     */
    public void applyToList(int listId, boolean apply_details) {
        String filter = "list_id=" + listId;
        if(listId == -1) {
            filter = "list_id!= -1";
            apply_details = false;
        }
        applyFilteredCopy(filter, apply_details);
    }

    /**
     * Builds an id list such as "(3,5,9)" from the items, which must be ListItem objects, and
     * copies those bag rows to the stored items.
     */
    public void applyToItemIds(List items, boolean apply_details){
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        for(int i = 0; i < items.size(); i++){
            builder.append(((ListItem) items.get(i)).getId());
            if(i < items.size() - 1){
                builder.append(",");
            }
        }
        builder.append(")");
        String filter = "id IN " + builder;
        applyFilteredCopy(filter, apply_details);
    }

    // Copies the bag items matching the filter into the stored items; with details, existing stored items are overwritten
    private void applyFilteredCopy(String filter, boolean apply_details) {
        // Returns on a missing filter, because the filter is joined straight into the WHERE
        // clause.
        if(filter == null || filter.isEmpty()){
            return;
        }
        String query = "";
        if(!apply_details) {
            // Without details only names that have no stored item yet are inserted; the IS NULL
            // test on the left join finds them, and grouping by name inserts one row per name even
            // if several lists hold it.
            query = "INSERT INTO items(item_name, item_cat_id, added, note, weight) " +
                "SELECT origin.item_name, origin.cat_id, '1', origin.note, origin.weight " +
                "FROM list_items AS origin " +
                "LEFT JOIN (SELECT * FROM items WHERE type=1) AS dest " +
                "ON origin.item_name=dest.item_name " +
                "WHERE origin.item_type='bag' AND origin." + filter + " AND dest.item_name IS NULL " +
                "GROUP BY origin.item_name";
        }else{
            String joinQuery = " ON origin.item_name=dest.item_name " +
                    "WHERE origin.item_type='bag' AND origin." + filter;
            // With details, rows with a stored match keep that item_id, so INSERT OR REPLACE
            // overwrites them; rows without one pass a NULL item_id and are added as new rows.
            // COALESCE keeps added, amount_factor and type from the existing row, or sets 1, 0 and
            // 1 for new ones.
            query = "INSERT OR REPLACE INTO items(item_id, item_name, item_cat_id, added, note, weight, amount_factor, type) " +
                    "SELECT dest.item_id,  " +
                        "COALESCE(dest.item_name, origin.item_name),  " +
                        "origin.cat_id,  " +
                        "COALESCE(dest.added, 1),  " +
                        "origin.note,  " +
                        "origin.weight,  " +
                        "COALESCE(dest.amount_factor, 0),  " +
                        "COALESCE(dest.type, 1) " +
                    "FROM list_items AS origin " +
                    "LEFT OUTER JOIN (SELECT * FROM items WHERE type=1) AS dest" +
                    joinQuery +
                    " UNION  " +
                    "SELECT dest.item_id,  " +
                        "COALESCE(dest.item_name, origin.item_name),  " +
                        "origin.cat_id,  " +
                        "COALESCE(dest.added, 1),  " +
                        "origin.note,  " +
                        "origin.weight,  " +
                        "COALESCE(dest.amount_factor, 0),  " +
                        "COALESCE(dest.type, 1) " +
                    "FROM (SELECT * FROM items WHERE type=1) AS dest " +
                    "LEFT OUTER JOIN list_items AS origin" +
                    joinQuery;
        }
        db.execSQL(query);
    }

    /**
     * Unlike the other bulk updates, in one-list mode with no items it runs nothing rather than
     * renaming the sublist of the whole list.
     */
    public void updateSublistOfItems(int listId, List items, String listName){
        boolean purchase = listId == -1;
        boolean itemsSelected = false;

        String tableSpecial = purchase ? "<>" : "=";
        String filter = "UPDATE list_items SET sublist_name='" + RecordMapper.escapeSql(listName) + "' " +
                "WHERE list_id" + tableSpecial + listId + " AND item_type='bag'";

        itemsSelected = items != null && !items.isEmpty();
        if(itemsSelected){
            String itemIds = purchase ? RecordMapper.namesToSqlList(items) : RecordMapper.idsToSqlList((items));
            filter += " AND " + (purchase ? "item_name" : "id") + " IN " + itemIds;
        }
        // Runs in -1 mode or when items were given; in -1 mode with no items every bag item of
        // every other list gets the new sublist name.
        if(purchase || itemsSelected) {
            db.execSQL(filter);
        }
    }

    public void renameCategory(int categoryId, String newValue) {
        String query = "UPDATE categories SET cat_name='" + RecordMapper.escapeSql(newValue) + "' WHERE cat_id=" + categoryId;
        db.execSQL(query);
    }

    /**
     * Renames the sublist only on this list's bag items; the sublists column of the lists row is
     * changed separately by setSublists.
     */
    public void renameSublist(int listId, String oldValue, String newValue) {
        String query = "UPDATE list_items SET sublist_name='" + RecordMapper.escapeSql(newValue) + "' " +
                "WHERE list_id=" + listId + " AND item_type='bag' AND sublist_name='" + RecordMapper.escapeSql(oldValue) + "'";

        db.execSQL(query);
    }

    /**
     * Removes only the category row; items still pointing at its id must be moved first with
     * replaceItemCategory and replaceItemCategoryInList.
     */
    public void deleteCategory(int categoryId){
        String query = "DELETE FROM categories WHERE cat_id='" + categoryId + "'";
        db.execSQL(query);
    }

    /**
     * The row goes only when the type also matches, so a template id with type "list" deletes
     * nothing. List items are not deleted here.
     */
    public void deleteList(int listId, String listType){
        String query = "DELETE FROM lists WHERE list_id='" + listId + "' AND list_type=?";
        db.execSQL(query, new Object[]{listType});
    }

    /**
     * Takes Identified2 objects and deletes by their ids with no type filter, unlike
     * deleteStoredItem; an empty list returns early.
     */
    public void deleteStoredItems(List deleteId){
        if(deleteId.isEmpty()){
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        for(int i = 0; i < deleteId.size(); i++){
            builder.append(((Identified2) deleteId.get(i)).getId());
            if(i < deleteId.size() - 1){
                builder.append(",");
            }
        }
        builder.append(")");
        String query = "DELETE FROM items WHERE item_id IN " + builder;
        db.execSQL(query);
    }

    /**
     * Deletes only a stored item, type=1, so other rows sharing the id range stay.
     */
    public void deleteStoredItem(int id){
        String query = "DELETE FROM items WHERE item_id=" + id + " AND type=1";
        db.execSQL(query);
    }

    /**
     * Joins one "id=N OR " per item and drops the last " OR ", four characters; an empty list
     * returns first so there is always a term to trim.
     */
    public void deleteItems(int listId, ArrayList itemsToDelete){
        if(itemsToDelete.isEmpty()){
            return;
        }
        String query = "DELETE FROM list_items " +
                "WHERE list_id=" + listId + " AND ";
        for(int i = 0; i < itemsToDelete.size(); i++){
            Identified2 itemToDelete = (Identified2) itemsToDelete.get(i);
            query += "id=" + itemToDelete.getId() + " OR ";
        }

        query = query.substring(0, query.length() - 4);
        db.execSQL(query);
    }

    public void deleteListItem(int id, int listId){
        String query = "DELETE FROM list_items " +
                "WHERE id=" + id + " AND list_id=" + listId;
        db.execSQL(query);
    }

    public void deleteBagItems(int listId){
        String query = "DELETE FROM list_items " +
                "WHERE list_id='" + listId + "' AND item_type='bag'";
        db.execSQL(query);
    }

    /**
     * The subquery picks ids of items whose list has the given type, bound as an argument, and the
     * outer filter keeps only the given list.
     */
    public void deleteItemsOfType(int listId, String listType){
        String query = "DELETE FROM list_items WHERE id " +
                "IN (SELECT id FROM list_items AS t1 " +
                "LEFT JOIN lists AS t2 ON t1.list_id=t2.list_id " +
                "WHERE list_type=?) AND list_id=" + listId;
        db.execSQL(query, new Object[]{listType});
    }

    public void copyItemsToList(int listId, int selectedListId, boolean shop_selected){
        String query = "INSERT INTO list_items(list_id, " +
                "cat_id, item_name, note, " +
                "item_type, amount, weight, " +
                "shop, sublist_name, list_order)" +
                " SELECT " + selectedListId + ", cat_id, item_name, note, " +
                "item_type, amount, weight, " +
                "shop, sublist_name, list_order" +
                " FROM list_items" +
                " WHERE list_id=" + listId;
        db.execSQL(query);
    }

    /**
     * New categories go to the end: list_order is the current highest plus one, or 1 on an empty
     * table.
     */
    public void insertCategory(String name){
        String query = "INSERT INTO categories(cat_name, added, list_order) " +
                "VALUES('" + RecordMapper.escapeSql(name) + "', 1, (SELECT IFNULL(MAX(list_order), 0) + 1 FROM categories));";
        db.execSQL(query);
    }

    public void insertTodo(int listId, TodoItem item){
        String query = "INSERT INTO list_items(list_id, item_name, item_type, " +
                "selected, sublist_name, list_order)" +
                " VALUES(" + listId + ", '" + RecordMapper.escapeSql(item.getName()) + "', 'todo', " + (item.isChecked() ? 1 : 0) + ", '" +
                "default', " +
                "(SELECT IFNULL(MAX(list_order), 0) + 1 FROM list_items WHERE list_id=" + listId + " AND item_type='todo'))";
        db.execSQL(query);
    }

    /**
     * Values go in as bind arguments; only list_order is worked out in SQL, as one more than the
     * highest among the list's bag items.
     */
    public void insertBagItem(int listId, ListItem item){
        String query = "INSERT INTO list_items(list_id, " +
                "sublist_name, item_name, cat_id, " +
                "note, amount, weight, " +
                "shop, selected, list_order)" +
                " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, " +
                "(SELECT IFNULL(MAX(list_order), 0) + 1 FROM list_items WHERE list_id=" + listId + " AND item_type='bag'))";
        String[] params = {String.valueOf(listId), item.getNote(), item.getName(), String.valueOf(item.getCount()), item.getCategory(),
                String.valueOf(item.getAmount()), String.valueOf(item.getPriority()), String.valueOf(item.isDone() ? 1 : 0), String.valueOf(item.isChecked() ? 1 : 0)};
        db.execSQL(query, params);
    }

    public void insertTodoList(int listId, ArrayList todoItems){
        String query = "";

        Iterator iter = todoItems.iterator();
        while(iter.hasNext()){
            TodoItem item = (TodoItem) iter.next();
            query += "(" + listId + ", '" + RecordMapper.escapeSql(item.getName()) + "', " + item.getCount().intValue() + ", " + (item.isChecked() ? 1 : 0) + ", 'todo', " +
                    "'default', " + item.getOrder() + "),";
        }
        if(!query.isEmpty()) {
            query = "INSERT INTO list_items(list_id, item_name, cat_id, selected, item_type, sublist_name, list_order) VALUES" + query.substring(0, query.length() - 1);
            db.execSQL(query);
        }
    }

    /**
     * Rows are made by RecordMapper.createListItems and written by DatabaseHelper.insertListItems
     * on this connection.
     */
    public void insertTodoItems(int listId, List todoItems, int showTodoPicker){
        DatabaseHelper.insertListItems(RecordMapper.createListItems(listId, todoItems, showTodoPicker), db);
    }

    /**
     * Name, dates, type and sublists are bound as arguments. The new id is found again by name and
     * type, so the call relies on that pair picking out the new row.
     */
    public int insertList(String name, String dateStart, String dateEnd, boolean template, String sublists){
        String type = template ? "template" : "list";
        // results unused; the values are passed as bind arguments below
        RecordMapper.escapeSql(name);
        RecordMapper.escapeSql(dateStart);
        RecordMapper.escapeSql(dateEnd);
        RecordMapper.escapeSql(type);
        RecordMapper.escapeSql(sublists);

        String query = "INSERT INTO lists(list_name, date_start, date_end, list_type, sublists, added) " +
                "VALUES(?, ?, ?, ?, ?, 1);";
        String[] params = {
                name,
                dateStart,
                dateEnd,
                type,
                sublists};
        db.execSQL(query, params);
        return findListId(name, template);
    }

    public int copyList(int listId, String name, boolean template){
        String type = template ? "template" : "list";
        // Escaped here because the name is put into the SELECT as a literal, not bound.
        name = RecordMapper.escapeSql(name);

        String additionalColumns = "sublists";
        // A list copy also takes the dates of the source row; a template copy takes only its
        // sublists.
        if(!template){
            additionalColumns += ", date_start, date_end";
        }

        String query = "INSERT INTO lists(list_name, list_type, " +
                (additionalColumns != null ? additionalColumns + ", " : "") +
                "added)";

        // Selecting from the source row with a literal name and type makes the copy in one
        // statement; the type comes from the template flag, not from the source.
        query += " SELECT  '" + name + "', '" + type + "', " +
                (additionalColumns != null ? additionalColumns + ", " : "") +
                "1" +
                " FROM lists";

        query += " WHERE list_id=" + listId;

        db.execSQL(query);
        // Returns the highest list id, which is taken to be the row just inserted.
        return getLastListId();
    }

    /**
     * Returns -1 when no list of that name and type exists; the column index comes from the
     * ListColumns enum order.
     */
    public int findListId(String name, boolean template){
        String type = template ? "template" : "list";
        Cursor c = rawQuery("SELECT list_id FROM lists" +
                " WHERE list_name='" + RecordMapper.escapeSql(name) + "' AND list_type='" + type + "'");
        if(c != null && c.moveToFirst()){
            return c.getInt(ListColumns.COLUMN_LIST_ID.ordinal());
        }
        return -1;
    }

    /**
     * The name is escaped into the text while the dates are bound; String.valueOf turns a null
     * date into the text "null".
     */
    public void updateListDetails(int listId, String name, String dateStart, String dateEnd){
        String query = "UPDATE lists SET " +
                "list_name='" + RecordMapper.escapeSql(name) + "', " +
                "date_start=?, " +
                "date_end=? " +
                "WHERE list_id=" + listId;
        db.execSQL(query, new Object[]{String.valueOf(dateStart), String.valueOf(dateEnd)});
    }

    public void renameList(int listId, String name){
        String query = "UPDATE lists SET list_name='" + RecordMapper.escapeSql(name) + "' WHERE list_id=" + listId;
        db.execSQL(query);
    }

    /**
     * The name is always written, so updateString always ends in ", " and the two-character trim
     * is always valid; the other fields follow the same null-means-all rule as updateBagFields.
     */
    public void updateStoredItem(int id, String name, int catId, String note, int weight, List fields) {
        String escapedItemName = RecordMapper.escapeSql(name);
        String escapedNote = RecordMapper.escapeSql(note);
        boolean useFields = fields != null;

        String updateString = "" +
                "item_name='" + escapedItemName + "', " +
                ((!useFields || fields.contains(ItemField.CATEGORY)) ? ("item_cat_id=" + catId + ", ") : "") +
                ((!useFields || fields.contains(ItemField.NOTE)) ? ("note='" + escapedNote + "', ") : "") +
                (!useFields || fields.contains(ItemField.WEIGHT) ? ("weight=" + weight + ", ") : "");

        updateString = updateString.substring(0, updateString.length() - 2);

        String query = "UPDATE items " +
                "SET " + updateString + " " +
                "WHERE item_id=" + id + " AND type=1";

        db.execSQL(query);
    }

    /**
     * Hands all five change lists to the helper, which applies them on this connection.
     */
    public void insertStoredItems(ArrayList itemsToInsert, ArrayList itemsToUpdate, ArrayList itemsToDelete, ArrayList listsToInsert, ArrayList listsToDelete) {
        helper.insertAll(db, itemsToInsert, itemsToUpdate, itemsToDelete, listsToInsert, listsToDelete);
    }

    /**
     * True if any stored item, type=1, has this exact name.
     */
    public boolean storedItemExists(String name){
        Cursor c = rawQuery("SELECT item_id FROM items" +
                " WHERE item_name='" + RecordMapper.escapeSql(name) + "' AND type=1");
        return c != null && c.moveToFirst();
    }

    public boolean bagItemExists(int listId, String itemName, String type) {
        Cursor c = rawQuery("SELECT id FROM list_items " +
                "WHERE list_id=" + listId + " " +
                "AND item_type='" + type + "' " +
                "AND item_name='" + RecordMapper.escapeSql(itemName) + "'");
        return c != null && c.moveToFirst();
    }

    /**
     * Lists and templates alike, in id order.
     */
    public ArrayList getAllLists(){
        ArrayList listNames = new ArrayList();
        Cursor c = rawQuery("SELECT * FROM lists ORDER BY list_id COLLATE LOCALIZED ASC");
        if(c != null && c.moveToFirst()){
            do{
                listNames.add(RecordMapper.listFromCursor(c));
            }while(c.moveToNext());
        }
        return listNames;
    }

    public ArrayList getLists(){
        ArrayList listNames = new ArrayList();
        Cursor c = rawQuery("SELECT * FROM lists" +
                " WHERE list_type='list' " +
                "ORDER BY list_id COLLATE LOCALIZED ASC");
        if(c != null && c.moveToFirst()){
            do{
                listNames.add(RecordMapper.listFromCursor(c));
            }while(c.moveToNext());
        }
        return listNames;
    }

    public ArrayList getTemplates(){
        ArrayList listNames = new ArrayList();
        Cursor c = rawQuery("SELECT * FROM lists" +
                " WHERE list_type='template' " +
                "ORDER BY list_id COLLATE LOCALIZED ASC");
        if(c != null && c.moveToFirst()){
            do{
                listNames.add(RecordMapper.listFromCursor(c));
            }while(c.moveToNext());
        }
        return listNames;
    }

    /**
     * The first bound value fills the item type of the count subquery and the second the list type
     * of the outer query, matching the order of the placeholders.
     */
    public ArrayList getListsWithItemCount(String listType, String itemType){
        ArrayList lists = new ArrayList();
        Cursor c = db.rawQuery("SELECT * , ( SELECT Count(t2.id) FROM list_items AS t2 WHERE t1.list_id=t2.list_id AND t2.item_type=?) AS items_count " +
                "FROM lists AS t1 WHERE list_type=? ORDER BY list_id COLLATE LOCALIZED ASC", new String[]{itemType, listType});
        if(c != null && c.moveToFirst()){
            do{
                ShoppingList list = RecordMapper.listFromCursor(c);
                // items_count follows the columns of SELECT *, so index 7 holds only while lists
                // has seven columns.
                int itemsCount = c.getInt(7);
                lists.add(new ListSummary(list, itemsCount));
            }while(c.moveToNext());
        }
        return lists;
    }

    /**
     * Returns null when no list has the id.
     */
    public ShoppingList getList(int listId) {
        ShoppingList list = null;
        Cursor c = rawQuery("SELECT * FROM lists" +
                " WHERE list_id=" + listId);
        if(c != null && c.moveToFirst()){
            list = RecordMapper.listFromCursor(c);
        }
        return list;
    }

    /**
     * With onlyActive set, hidden categories do not count as matches.
     */
    public boolean categoryExists(String name, boolean onlyActive){
        Cursor c = rawQuery("SELECT cat_id FROM categories " +
                "WHERE cat_name='" + RecordMapper.escapeSql(name) + "'" + (onlyActive ? " AND hide=0" : ""));
        if(c != null && c.moveToFirst()){
            return true;
        }
        return false;
    }

    public boolean listExists(int listId){
        Cursor c = rawQuery("SELECT list_id FROM lists" +
                " WHERE list_id=" + listId);
        return c != null && c.moveToFirst();
    }

    public boolean listNameExists(String listName, boolean isTemplate) {
        String type = isTemplate ? "template" : "list";
        Cursor c = rawQuery("SELECT list_id FROM lists" +
                " WHERE list_name='" + RecordMapper.escapeSql(listName) + "' AND list_type='" + type + "'");
        return c != null && c.moveToFirst();
    }

    /**
     * Sets opened so closeIfClosed will not close this connection.
     */
    public void openForUse(){
        openDatabase();
        opened = true;
    }

    /**
     * Opens only when there is no connection or it was closed, so repeated calls reuse one; a
     * failed writable open falls back to a read-only one. Returns itself for chaining.
     */
    public ListDatabase openDatabase(){
        if(db == null || !db.isOpen()) {
            helper = new DatabaseHelper(context);
            try {
                db = helper.getWritableDatabase();
            }catch(SQLException e){
                db = helper.getReadableDatabase();
            }
        }
        return this;
    }

    /**
     * Clears opened and closes through the helper; the db field keeps its closed object, which the
     * isOpen check in openDatabase picks up on the next open.
     */
    public void closeDatabase(){
        opened = false;
        helper.close();
    }

    /**
     * Closes only connections not opened with openForUse, so a short-lived user cannot close one
     * that another part expects to stay open.
     */
    public void closeIfClosed(){
        if(!opened){
            helper.close();
        }
    }

    /**
     * Runs the helper's migrations on the open connection.
     */
    public void resetSchema(){
        helper.runMigrations(db);
    }

    /**
     * Only items marked for the shop in this category, sorted by name.
     */
    public ArrayList getShopItemsOfCategory(int listId, int catId){
        ArrayList items = new ArrayList();
        Cursor c = rawQuery("SELECT id, item_name, cat_id, amount, shop_selected, list_order FROM list_items " +
                "WHERE list_id=" + listId + " AND item_type='bag' AND cat_id=" + catId + " AND shop=1 ORDER BY item_name COLLATE LOCALIZED ASC");
        if(c != null && c.moveToFirst()){
            items = new ArrayList();
            do{
                items.add(RecordMapper.tagFromCursor(c));
            }while(c.moveToNext());
        }
        return items;
    }

    /**
     * The WHERE on list_items columns keeps only categories used by at least one bag item of the
     * list, or of the sublist when a name is given; grouping by cat_id returns each category once.
     */
    public ArrayList getCategoriesOfList(int listId, String listName){
        ArrayList categories = new ArrayList();
        String query = "SELECT t1.cat_id, t1.cat_name, t1.added, t1.list_order, t1.hide " +
                "FROM categories AS t1 LEFT JOIN list_items AS t2 ON t1.cat_id=t2.cat_id " +
                "WHERE t2.list_id=" + listId + " AND t2.item_type='bag'";
        query += (listName != null) ? " AND t2.sublist_name='" + RecordMapper.escapeSql(listName) + "'" : "";
        query += " GROUP BY t1.cat_id";
        Cursor c = rawQuery(query);

        if(c != null && c.moveToFirst()){
            do{
                categories.add(RecordMapper.categoryFromCursor(c));
            }while(c.moveToNext());
        }
        return categories;
    }

    /**
     * Same as getCategoriesOfList but limited to items marked for the shop.
     */
    public ArrayList getShopCategories(int listId){
        ArrayList categories = new ArrayList();
        Cursor c = rawQuery("SELECT t1.cat_id, t1.cat_name, t1.added, t1.list_order, t1.hide " +
                "FROM categories AS t1 LEFT JOIN list_items AS t2 ON t1.cat_id=t2.cat_id " +
                "WHERE t2.list_id=" + listId + " AND t2.item_type='bag' AND t2.shop=1 GROUP BY t1.cat_id");
        if(c != null && c.moveToFirst()){
            do{
                categories.add(RecordMapper.categoryFromCursor(c));
            }while(c.moveToNext());
        }
        return categories;
    }

    /**
     * Moves list items of every list, whatever their type, from one category to another, e.g.
     * before deleteCategory.
     */
    public void replaceItemCategoryInList(int fromCatId, int toCatId){
        String query = "UPDATE list_items " +
                "SET cat_id=" + toCatId + " WHERE cat_id=" + fromCatId;
        db.execSQL(query);
    }

    /**
     * Stored-item counterpart of replaceItemCategoryInList.
     */
    public void replaceItemCategory(int fromCatId, int toCatId){
        String query = "UPDATE items " +
                "SET item_cat_id=" + toCatId + " WHERE item_cat_id=" + fromCatId +
                " AND type=1";
        db.execSQL(query);
    }

    /**
     * Returns null when no setting has the name.
     */
    public String getSetting(String name){
        Cursor c = db.rawQuery("SELECT setting_value FROM settings WHERE setting_name=?", new String[]{name});
        if(c != null && c.moveToFirst()){
            return c.getString(0);
        }
        return null;
    }

    public List getSettings(){
        List settings = new ArrayList();
        Cursor c = rawQuery("SELECT * FROM settings");
        if(c != null && c.moveToFirst()){
            do{
                settings.add(RecordMapper.settingFromCursor(c));
            }while(c.moveToNext());
        }
        return settings;
    }

    /**
     * Changes only a setting that already exists; with no matching row nothing is written.
     */
    public void setSetting(String name, String value){
        String query = "UPDATE settings " +
                "SET setting_value='" + RecordMapper.escapeSql(value) + "' WHERE setting_name=?";
        db.execSQL(query, new Object[]{name});
    }

    /**
     * Highest list id, or -1 when there are no lists.
     */
    public int getLastListId(){
        Cursor c = rawQuery("SELECT list_id FROM lists" +
                " ORDER BY list_id COLLATE LOCALIZED DESC LIMIT 1");
        if(c != null && c.moveToFirst()){
            return c.getInt(0);
        }
        return -1;
    }

    /**
     * The category with the highest id, or null when there are none.
     */
    public Category getLastCategory(){
        Cursor c = rawQuery("SELECT cat_id, cat_name, added, list_order, hide" +
                " FROM categories" +
                " ORDER BY cat_id COLLATE LOCALIZED DESC LIMIT 1");

        if(c != null && c.moveToFirst()){
            return RecordMapper.categoryFromCursor(c);
        }
        return null;
    }

    /**
     * Unlike getLastListId, returns 0 when there are no stored items.
     */
    public int getLastItemId() {
        Cursor c = rawQuery("SELECT item_id " +
                "FROM items " +
                "WHERE type=1 " +
                "ORDER BY item_id COLLATE LOCALIZED DESC LIMIT 1");

        if(c != null && c.moveToFirst()){
            return c.getInt(0);
        }
        return 0;
    }

    /**
     * Takes the row with the highest id in the whole table, whatever its list or type.
     */
    public TodoItem getLastTodo(){
        Cursor c = rawQuery("SELECT t1.id, t1.item_name, t1.cat_id, t1.selected, t1.list_order " +
                "FROM list_items AS t1 " +
                "ORDER BY t1.id COLLATE LOCALIZED DESC LIMIT 1");

        if(c != null && c.moveToFirst()){
            return RecordMapper.pickerItemFromCursor(c);
        }
        return null;
    }

    /**
     * Like getLastTodo, reads the newest row of any list or type, here with the bag columns.
     */
    public ListItem getLastListItem(){
        Cursor c = rawQuery("SELECT t1.id, t1.item_name, t1.cat_id, t1.note, " +
                "t1.selected, t1.amount, t1.weight, t1.shop, t1.list_order, " +
                "t1.sublist_name" +
                " FROM list_items AS t1 " +
                "ORDER BY t1.id COLLATE LOCALIZED DESC LIMIT 1");

        if(c != null && c.moveToFirst()){
            return RecordMapper.detailedItemFromCursor(c);
        }
        return null;
    }

    /**
     * The join keeps items only when their list has the given type, so a wrong type gives an empty
     * result.
     */
    public ArrayList getItemsOfType(int listId, String listType) {
        ArrayList items = new ArrayList();
        String query = "SELECT t1.id, t1.item_name, t1.cat_id, t1.note, t1.selected, t1.amount, t1.weight, t1.shop, t1.list_order, t1.sublist_name " +
                "FROM list_items AS t1 " +
                "LEFT JOIN lists AS t2 ON t1.list_id=t2.list_id " +
                "WHERE t1.list_id=" + listId + " AND t1.item_type='bag' AND t2.list_type=? " +
                "ORDER BY t1.item_name COLLATE LOCALIZED ASC";
        Cursor c = db.rawQuery(query, new String[]{listType});

        if(c != null && c.moveToFirst()){
            do{
                items.add(RecordMapper.detailedItemFromCursor(c));
            }while(c.moveToNext());
        }
        return items;
    }

    /**
     * Adds a category filter to getItemsOfType.
     */
    public ArrayList getBagItemsOfType(int listId, int catId, String listType) {
        ArrayList items = new ArrayList();
        String query = "SELECT t1.id, t1.item_name, t1.cat_id, t1.note, t1.selected, t1.amount, t1.weight, t1.shop, t1.list_order, t1.sublist_name " +
                "FROM list_items AS t1 " +
                "LEFT JOIN lists AS t2 ON t1.list_id=t2.list_id " +
                "WHERE t1.list_id=" + listId + " " +
                "AND t1.item_type='bag' AND t1.cat_id=" + catId + " AND t2.list_type=? " +
                "ORDER BY t1.item_name COLLATE LOCALIZED ASC";
        Cursor c = db.rawQuery(query, new String[]{listType});

        if(c != null && c.moveToFirst()){
            items = new ArrayList();
            do{
                items.add(RecordMapper.detailedItemFromCursor(c));
            }while(c.moveToNext());
        }
        return items;
    }

    /**
     * Joins one "t2.tag_id=N OR " per tag and trims the last " OR "; with no tags the trim removes
     * the trailing "AND " instead, leaving "WHERE t1.type=0 ". Grouping by name returns each item
     * once even when several tags match.
     */
    public ArrayList getItemsByTags(ArrayList tags) {
        ArrayList items = new ArrayList();
        String query = "SELECT t1.item_id, t1.item_name, t1.item_cat_id, t1.added, t1.note, t1.weight, t1.amount_factor, t1.type " +
                "FROM items AS t1 " +
                "LEFT JOIN item_tag AS t2 ON t1.item_id=t2.item_id " +
                "WHERE t1.type=0 AND ";
        for(int i = 0; i < tags.size(); i++){
            query += "t2.tag_id=" + ((Integer) tags.get(i)).intValue() + " OR ";
        }
        query = query.substring(0, query.length() - 4) + " GROUP BY t1.item_name";
        query += " ORDER BY t1.item_name COLLATE LOCALIZED ASC";

        Cursor c = rawQuery(query);
        if(c != null && c.moveToFirst()){
            items = new ArrayList();
            do{
                items.add(RecordMapper.itemFromCursor(c));
            }while(c.moveToNext());
        }
        return items;
    }

    /**
     * Every item of the list marked for the shop, sorted by name.
     */
    public ArrayList getShopItems(int listId){
        ArrayList items = new ArrayList();
        String query = "SELECT id, item_name, cat_id, amount, shop_selected, list_order FROM list_items WHERE list_id=" + listId + " AND item_type='bag' AND shop=1";
        query += " ORDER BY item_name COLLATE LOCALIZED ASC";
        Cursor c = rawQuery(query);
        if(c != null && c.moveToFirst()){
            items = new ArrayList();
            do{
                items.add(RecordMapper.tagFromCursor(c));
            }while(c.moveToNext());
        }
        return items;
    }

    /**
     * Sorted by name, not by list_order.
     */
    public ArrayList getTodos(int listId) {
        ArrayList items = new ArrayList();
        String query = "SELECT id, item_name, cat_id, selected, list_order FROM list_items WHERE list_id=" + listId + " AND item_type='todo'";
        query += " ORDER BY item_name COLLATE LOCALIZED ASC";
        Cursor c = rawQuery(query);
        if(c != null && c.moveToFirst()){
            items = new ArrayList();
            do{
                items.add(RecordMapper.pickerItemFromCursor(c));
            }while(c.moveToNext());
        }
        return items;
    }

    /**
     * 0 when the list has no items of that type, thanks to IFNULL.
     */
    public int getMaxListOrder(int listId, String itemType){
        Cursor c = rawQuery("SELECT IFNULL(MAX(list_order), 0) FROM list_items WHERE list_id=" + listId + " AND item_type='" + itemType + "'");
        if(c != null && c.moveToFirst()){
            return c.getInt(0);
        }
        return 0;
    }

    /**
     * Returns each distinct sublists value of the given lists once, sorted; an empty input returns
     * at once to avoid an empty IN list.
     */
    public List getSublistNames(List lists) {
        List sublists = new ArrayList();
        if(lists.isEmpty()){
            return sublists;
        }
        String query = "SELECT sublists" +
                " FROM lists" +
                " WHERE list_id IN " + RecordMapper.valuesToSqlList(lists);

        query += " GROUP BY sublists";
        query += " ORDER BY sublists";
        Cursor c = rawQuery(query);

        if(c != null && c.moveToFirst()){
            do{
                String sublistName = c.getString(0);
                sublists.add(sublistName);
            }while(c.moveToNext());
        }
        return sublists;
    }

    /**
     * An empty string when no list has the id.
     */
    public String getSublists(int listId){
        Cursor c = rawQuery("SELECT sublists FROM lists" +
                " WHERE list_id=" + listId);
        if(c != null && c.moveToFirst()){
            return c.getString(0);
        }
        return "";
    }

    public void setSublists(int listId, String sublists) {
        String query = "UPDATE lists " +
                "SET sublists='" + RecordMapper.escapeSql(sublists) + "' WHERE list_id=" + listId;
        db.execSQL(query);
    }

    /**
     * sublists must hold at least one name, since its first entry is read before the loop.
     */
    public List getSublistSummaries(int listId, List sublists){
        ArrayList summaries = new ArrayList();

        String[] sublistArgs = new String[sublists.size()];
        sublistArgs[0] = (String) sublists.get(0);
        // Builds a one-column table from the names, e.g. two names give "SELECT ? AS sublist_name
        // UNION SELECT ? AS sublist_name", so each name is bound and UNION drops duplicates.
        String sublistsTable = "SELECT ? AS sublist_name";
        for(int i = 1; i < sublists.size(); i++){
            sublistArgs[i] = (String) sublists.get(i);
            sublistsTable += " UNION SELECT ? AS sublist_name";
        }

        // For each name, counts the list's bag items in that sublist and sums weight times amount;
        // e.g. two items of weight 200 and amount 3 give 1200.
        String query = "SELECT sublist_name, " +
                "(SELECT Count(t2.id) FROM list_items AS t2 " +
                "WHERE t1.sublist_name=t2.sublist_name " +
                "AND t2.list_id=" + listId + " AND t2.item_type='bag') AS items_count, " +
                "(SELECT Sum(t2.weight * t2.amount) FROM list_items AS t2 " +
                "WHERE t1.sublist_name=t2.sublist_name " +
                "AND t2.list_id=" + listId + " AND t2.item_type='bag') AS items_weight " +
                "FROM (" + sublistsTable + ") AS t1 GROUP BY sublist_name";
        Cursor c = db.rawQuery(query, sublistArgs);

        if(c != null && c.moveToFirst()){
            do{
                String sublist = c.getString(0);
                int items_count = c.getInt(1);
                int items_weight = c.getInt(2);
                ListSummary summary = new ListSummary(-1, sublist, 1, null, items_count, items_weight);
                summaries.add(summary);
            }while(c.moveToNext());
        }
        return summaries;
    }

    /**
     * An empty string when no list has the id.
     */
    public String getListName(int listId){
        Cursor c = rawQuery("SELECT list_name FROM lists" +
                " WHERE list_id=" + listId);
        if(c != null && c.moveToFirst()){
            return c.getString(0);
        }
        return "";
    }

    /**
     * Reads every row of items, stored or not.
     */
    public ArrayList getAllItems(){
        ArrayList items = new ArrayList();
        String query = "SELECT * FROM items";
        Cursor c = rawQuery(query);
        if(c != null && c.moveToFirst()){
            do{
                items.add(RecordMapper.itemFromCursor(c));
            }while(c.moveToNext());
        }
        return items;
    }

    /**
     * Includes every column, with list_id and shop_selected, for every row in id order.
     */
    public ArrayList getAllListItems(){
        ArrayList listItems = new ArrayList();
        String query = "SELECT t1.id, t1.list_id, t1.item_name, t1.cat_id, t1.note, t1.selected, t1.amount, t1.weight, t1.shop, t1.shop_selected, t1.item_type, t1.list_order, t1.sublist_name" +
                " FROM list_items AS t1";
        query += " ORDER BY t1.id COLLATE LOCALIZED ASC";
        Cursor c = rawQuery(query);
        if(c != null && c.moveToFirst()){
            do{
                listItems.add(RecordMapper.listItemFromCursor(c));
            }while(c.moveToNext());
        }
        return listItems;
    }

    public ArrayList getAllCategories(){
        ArrayList categories = new ArrayList();
        Cursor c = rawQuery("SELECT cat_id, cat_name, added, list_order, hide FROM categories");
        if(c != null && c.moveToFirst()){
            do{
                categories.add(RecordMapper.categoryFromCursor(c));
            }while(c.moveToNext());
        }
        return categories;
    }

    /**
     * Only a stored item, type=1, matches; null when none.
     */
    public Item findItemByName(String itemName){
        Cursor c = rawQuery("SELECT * " +
                " FROM items" +
                " WHERE item_name='" + RecordMapper.escapeSql(itemName) + "'" +
                " AND type=1");
        if(c != null && c.moveToFirst()){
            return RecordMapper.itemFromCursor(c);
        }
        return null;
    }

    /**
     * Null when no category has the name; hidden ones match too.
     */
    public Category findCategoryByName(String categoryName){
        Cursor c = rawQuery("SELECT cat_id, cat_name, added, list_order, hide" +
                " FROM categories" +
                " WHERE cat_name='" + RecordMapper.escapeSql(categoryName) + "'");
        if(c != null && c.moveToFirst()){
            return RecordMapper.categoryFromCursor(c);
        }
        return null;
    }

    /**
     * Only stored items, type=1, unlike getAllItems.
     */
    public ArrayList getStoredItems(){
        ArrayList storedItems = new ArrayList();
        Cursor c = rawQuery("SELECT * FROM items WHERE type=1");
        if(c != null && c.moveToFirst()){
            do{
                storedItems.add(RecordMapper.itemFromCursor(c));
            }while(c.moveToNext());
        }
        return storedItems;
    }

    /**
     * Gives out the open connection itself, so any close or write through it touches the state
     * used here.
     */
    public SQLiteDatabase getDatabase() {
        return db;
    }
}
