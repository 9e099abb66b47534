package app.data;

import android.database.SQLException;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.catalog.CatalogItem;
import app.common2.Category;
import app.common2.Item;
import app.common2.LuggageLabels;
import app.garritia.ListItem;
import exception.DuplicateItemException;
import app.list.CheckableItem;
import app.list.NamedItem;
import app.model.ItemModel;
import app.repository.ItemRepository;
import app.stats.TravelData;
import app.todo.TodoItem;
import app.util.IconHelper;

/**
 * Besides store, the only state is a DataInserter built over that same store reference, so this
 * class and bagStore write through one database handle.
 */
public class RecordRepository {
    private ListDatabase store;
    /**
     * Created once in the constructor from the store passed in, and exposed through getBagStore.
     */
    private DataInserter bagStore;

    public RecordRepository(ListDatabase store) {
        this.store = store;
        this.bagStore = new DataInserter(store);
    }

    /**
     * Runs inside one transaction. itemId is shown at itemPos, then list and item relations are
     * repointed from categoryId to itemId, and last categoryId is hidden at categoryPos. The flag
     * 1 means hidden, as the comments in insertCategory state.
     */
    public void swapItemPositions(int itemId, int categoryId, int categoryPos, int itemPos) {
        store.openDatabase();
        try {
            store.getDatabase().beginTransaction();
            store.setCategoryHideAndOrder(itemId, 0, itemPos);
            store.replaceItemCategoryInList(categoryId, itemId);
            store.replaceItemCategory(categoryId, itemId);
            store.setCategoryHideAndOrder(categoryId, 1, categoryPos);
            store.getDatabase().setTransactionSuccessful();
        } catch (SQLException e) {
        } finally {
            // Runs even after a caught SQLException. In that case the transaction ends without
            // setTransactionSuccessful having run, and the store is then closed.
            store.getDatabase().endTransaction();
            store.closeIfClosed();
        }
    }

    /**
     * Takes the same first three steps as swapItemPositions, but the old category is deleted
     * instead of hidden. The delete comes only after its relations have been repointed to itemId.
     */
    public void moveAndRemoveItem(int itemId, int categoryId, int categoryPos, int itemPos) {
        store.openDatabase();
        try {
            store.getDatabase().beginTransaction();
            store.setCategoryHideAndOrder(itemId, 0, itemPos);
            store.replaceItemCategoryInList(categoryId, itemId);
            store.replaceItemCategory(categoryId, itemId);
            store.deleteCategory(categoryId);
            store.getDatabase().setTransactionSuccessful();
        } catch (SQLException e) {
        } finally {
            store.getDatabase().endTransaction();
            store.closeIfClosed();
        }
    }

    /**
     * Creates a category called name and makes it take the place of categoryId. Relations move to
     * the new id, the old category is hidden at the new one's read-back order, and the new one is
     * shown at position. Returns null when an SQLException is thrown before category is assigned.
     */
    public Category insertCategory(String name, int categoryId, int position) {
        Category category = null;
        store.openDatabase();
        try {
            store.getDatabase().beginTransaction();
            store.insertCategory(name);
            // getLastCategory reads back the row just inserted, which supplies the id and order
            // used by the following steps.
            category = store.getLastCategory();
            // add a relation
            int newId = category.getId();
            store.replaceItemCategoryInList(categoryId, newId);
            // change category of the relation to the new one
            store.replaceItemCategory(categoryId, newId);
            // set the selected category hidden
            store.setCategoryHideAndOrder(categoryId, 1, category.getOrder());
            // set correct order
            store.setCategoryHideAndOrder(category.getId(), 0, position);
            store.getDatabase().setTransactionSuccessful();
        } catch (SQLException e) {
        } finally {
            store.getDatabase().endTransaction();
            store.closeIfClosed();
        }
        return category;
    }

    /**
     * resetSchema runs inside a transaction, so when it throws, the transaction ends unmarked; the
     * message fetched in the catch is discarded.
     */
    public void clearAll() {
        store.openDatabase();
        try {
            store.getDatabase().beginTransaction();
            store.resetSchema();
            store.getDatabase().setTransactionSuccessful();
        } catch(SQLException e) {
            e.getMessage();
        } finally {
            store.getDatabase().endTransaction();
            store.closeIfClosed();
        }
    }

    /**
     * Sets one boolean column of list entry itemId. The column name is passed unchanged to
     * setSelectedOfList, and no transaction is used for this single write.
     */
    public void updateNameFlag(int itemId, String column, boolean value) {
        store.openDatabase();
        store.setSelectedOfList(itemId, column, value);
        store.closeIfClosed();
    }

    /**
     * The parameter named hidden is forwarded as the value written by setShopSelectedOfList.
     */
    public void setEnabled(int itemId, boolean hidden) {
        store.openDatabase();
        store.setShopSelectedOfList(itemId, hidden);
        store.closeIfClosed();
    }

    public void setHidden(int entryId, boolean hidden) {
        store.openDatabase();
        store.setTodosSelected(entryId, hidden);
        store.closeIfClosed();
    }

    /**
     * Like updateNameFlag, but the entry is addressed by both entryId and categoryId.
     */
    public void updateNamedField(int entryId, int categoryId, String column, boolean value) {
        store.openDatabase();
        store.setSelectedInCategory(entryId, categoryId, column, value);
        store.closeIfClosed();
    }

    public void setPinned(int listId, int itemId, boolean flag) {
        store.openDatabase();
        store.setShopSelectedInCategory(listId, itemId, flag);
        store.closeIfClosed();
    }

    /**
     * selected is an int here and is passed as the second argument to setItemSelected, ahead of
     * the boolean.
     */
    public void setArchived(int entryId, int selected, boolean hidden) {
        store.openDatabase();
        store.setItemSelected(entryId, selected, hidden);
        store.closeIfClosed();
    }

    public void setLocked(int itemId, int categoryId, boolean hidden) {
        store.openDatabase();
        store.setShopSelectedItem(itemId, categoryId, hidden);
        store.closeIfClosed();
    }

    /**
     * Writes the ItemModel's fields over entry entryId, passing the item's current id and name
     * together with the new values to updateItem. It then returns a new ListItem carrying the same
     * values; setters are called only on the copy, not on item.
     */
    public ListItem copyItemWithSource(int entryId, ListItem item, ItemModel itemModel) {
        store.openDatabase();
        ListItem itemCopy = new ListItem(item);
        String name = itemModel.getName();
        String categoryName = itemModel.getCategory();
        // The category name is resolved to an id through ItemRepository's singleton, and that id
        // is what gets written, not the name.
        int categoryId = ItemRepository.getInstance().findRootItemByName(categoryName).getId();
        String note = itemModel.getNote();
        int quantity = itemModel.getAmount();
        int rank = itemModel.getWeight();
        boolean bought = itemModel.isShop();
        String source = itemModel.getLuggage();

        store.updateItem(entryId, item.getId(), item.getName(), name, categoryId, note, quantity,
                rank, bought, source);

        itemCopy.setName(name);
        itemCopy.setCount(categoryId);
        itemCopy.setCategory(note);
        itemCopy.setAmount(quantity);
        itemCopy.setPriority(rank);
        itemCopy.setDone(bought);
        itemCopy.setNote(source);
        // Closes with closeDatabase, whereas most methods here call closeIfClosed.
        store.closeDatabase();
        return itemCopy;
    }

    /**
     * Resolves the catalog item's tag to a category id, then hands name, category id, note and
     * weight, together with the entity list, to updateBagFields.
     */
    public void saveItem(CatalogItem item, List entity) {
        store.openDatabase();
        String name = item.getName();
        String categoryName = item.getTag();
        int categoryId = ItemRepository.getInstance().findRootItemByName(categoryName).getId();
        String sublist = item.getNote();
        int weight = item.getWeight();

        store.updateBagFields(name, categoryId, sublist, weight, entity);
        store.closeIfClosed();
    }

    /**
     * Returns before opening the store when items is empty, so an empty selection causes no
     * database work. Several of the bulk updaters below use the same guard.
     */
    public void insertItems(int listId, List items, int order) {
        if (items.isEmpty()) {
            return;
        }
        store.openDatabase();
        store.updateAmountOfItems(listId, items, order);
        store.closeIfClosed();
    }

    public void insertItemsInCategory(int listId, List items, String categoryName) {
        if (items.isEmpty()) {
            return;
        }
        store.openDatabase();
        // The lookup runs only after the empty check, so an empty list never triggers it.
        int categoryId = ItemRepository.getInstance().findRootItemByName(categoryName).getId();
        store.updateCategoryOfItems(listId, items, categoryId);
        store.closeIfClosed();
    }

    /**
     * Has no empty-list guard, so the store is opened even when items is empty.
     */
    public void replaceItems(int listId, List items, String note) {
        store.openDatabase();
        store.updateSublistOfItems(listId, items, note);
        store.closeIfClosed();
    }

    public void moveItemsToCategory(int listId, List items, String newName) {
        if (items.isEmpty()) {
            return;
        }
        store.openDatabase();
        store.updateNoteOfItems(listId, items, newName);
        store.closeIfClosed();
    }

    /**
     * Persists the positions in list through a single updateItemsOrder call.
     */
    public void saveItemsOrder(List list) {
        store.openDatabase();
        store.updateItemsOrder(list);
        store.closeIfClosed();
    }

    public void setItemsFlag(int entityId, List entities, boolean value) {
        if (entities.isEmpty()) {
            return;
        }
        store.openDatabase();
        store.updateShopState(entityId, entities, value);
        store.closeIfClosed();
    }

    public void setItemsOrder(int selected, List selectedItems, int value) {
        if (selectedItems.isEmpty()) {
            return;
        }
        store.openDatabase();
        store.updateWeightOfItems(selected, selectedItems, value);
        store.closeIfClosed();
    }

    /**
     * Applies one catalog item's name, category id, note and weight to selectedItems under list
     * selected, via updateStoredItem.
     */
    public void insertItemsWithCategory(int selected, CatalogItem collectItem, List selectedItems) {
        store.openDatabase();
        String name = collectItem.getName();
        String categoryName = collectItem.getTag();
        int categoryId = ItemRepository.getInstance().findRootItemByName(categoryName).getId();
        String note = collectItem.getNote();
        int order = collectItem.getWeight();
        store.updateStoredItem(selected, name, categoryId, note, order, selectedItems);
        store.closeIfClosed();
    }

    /**
     * The category name is resolved through ItemRepository, and the boolean b is forwarded to
     * moveItemsToCategory unchanged.
     */
    public void updateItemsCategory(List selectedItems, String categoryName, boolean b) {
        if (selectedItems.isEmpty()) {
            return;
        }
        store.openDatabase();
        int categoryId = ItemRepository.getInstance().findRootItemByName(categoryName).getId();
        store.moveItemsToCategory(selectedItems, categoryId, b);
        store.closeIfClosed();
    }

    public void updateItemsName(List selectedItems, String newName, boolean useSpecial) {
        if (selectedItems.isEmpty()) {
            return;
        }
        store.openDatabase();
        store.updateNoteOfStoredItems(selectedItems, newName, useSpecial);
        store.closeIfClosed();
    }

    public void updateItemsFlag(List selectedItems, int categoryId, boolean b) {
        if (selectedItems.isEmpty()) {
            return;
        }
        store.openDatabase();
        store.updateWeightOfStoredItems(selectedItems, categoryId, b);
        store.closeIfClosed();
    }

    /**
     * Only persists the order of the given categories through updateCategoriesOrder; no row is
     * inserted here.
     */
    public void insertAll(ArrayList categories) {
        store.openDatabase();
        store.updateCategoriesOrder(categories);
        store.closeIfClosed();
    }

    /**
     * Renames category categoryId to categoryName.
     */
    public void renameItem(int categoryId, String categoryName) {
        store.openDatabase();
        store.renameCategory(categoryId, categoryName);
        store.closeIfClosed();
    }

    /**
     * Returns null at once for a list id of zero or below, without opening the store.
     */
    public ListItem addItem(int listId, ItemModel item) {
        if (listId <= 0) {
            return null;
        }
        ListItem listItem = null;
        store.openForUse();
        try {
            String name = item.getName();
            String categoryName = item.getCategory();
            String note = item.getNote();
            int amount = item.getAmount();
            int priority = item.getWeight();
            boolean done = item.isShop();
            String source = item.getLuggage();
            // The category is looked up in the store itself, not through ItemRepository. The new
            // ListItem starts with id 0, and its Luggage value is set through setNote.
            Category category = store.findCategoryByName(categoryName);
            listItem = new ListItem(0, name, category.getId(), note, amount, priority, false, done);
            listItem.setNote(source);
            store.insertBagItem(listId, listItem);
            // The row is read back with getLastListItem, so the returned object is the stored row
            // rather than the one built above.
            listItem = store.getLastListItem();
        } catch (NullPointerException e) {
            throw e;
        } finally {
            // openForUse is paired with closeDatabase here, as it is in createCategoryEntry and
            // createLinkedEntity.
            store.closeDatabase();
        }
        return listItem;
    }

    /**
     * With categoryId 0, only setCategoryHidden(itemId, 0) runs. Any other value first repoints
     * the relations of itemId to catId and then calls setCategoryHidden with categoryId. Example:
     * (5, 0, 9) touches only item 5, while (5, 2, 9) moves 5's relations to 9 first.
     */
    public void updateItemPosition(int itemId, int categoryId, int catId) {
        store.openDatabase();
        try {
            store.getDatabase().beginTransaction();
            if (categoryId == 0) {
                store.setCategoryHidden(itemId, categoryId);
            } else{
                store.replaceItemCategoryInList(itemId, catId);
                store.replaceItemCategory(itemId, catId);
                store.setCategoryHidden(itemId, categoryId);
            }
            store.getDatabase().setTransactionSuccessful();
        } catch (SQLException e) {
        } finally {
            store.getDatabase().endTransaction();
            store.closeIfClosed();
        }
    }

    /**
     * Ignores list ids of zero or below. A DuplicateItemException from the insert is caught and
     * dropped, and no transaction wraps these calls.
     */
    public void addItemsToBag(int selectedListId, ArrayList entries) {
        if (selectedListId <= 0) {
            return;
        }
        store.openDatabase();
        try {
            // The highest existing order in the "bag" table is read first, so insertTodoItems can
            // number the new entries after it.
            int maxOrder = store.getMaxListOrder(selectedListId, "bag");
            store.insertTodoItems(selectedListId, entries, maxOrder);
        } catch (DuplicateItemException e) {
        } finally {
            store.closeIfClosed();
        }
    }

    /**
     * Only calls refreshItemsFromStored for selectedItem; a DuplicateItemException from it is
     * swallowed.
     */
    public void deleteItem(int selectedItem) {
        store.openDatabase();
        try {
            store.refreshItemsFromStored(selectedItem);
        } catch (DuplicateItemException e) {
        } finally {
            store.closeIfClosed();
        }
    }

    /**
     * Builds an Item from the catalog item's name, category id, note and weight, inserts it, and
     * sets its entry id from getLastItemId.
     */
    public Item createCategoryEntry(CatalogItem newItem) {
        Item itemEntity = null;
        store.openForUse();
        // Declared outside the try block so the catch block can report them.
        Category categoryEntity = null;
        String newItemCategory = null;
        try {
            String dbName = newItem.getName();
            newItemCategory = newItem.getTag();
            String dbNote = newItem.getNote();
            int dbWeight = newItem.getWeight();
            categoryEntity = store.findCategoryByName(newItemCategory);
            itemEntity = new Item(dbName, categoryEntity.getId(), dbNote, dbWeight);
            store.insertStoredItem(itemEntity);
            itemEntity.setEntryId(store.getLastItemId());
        } catch (NullPointerException e) {
            // Before the exception is rethrown, Crashlytics receives the category as "name: id",
            // or "NULL" when categoryEntity is still null, plus the raw tag. Example: if the
            // failure comes before the lookup result is usable, categoryEntity is logged as NULL
            // while newItemCategory shows the tag text.
            FirebaseCrashlytics.getInstance().setCustomKey("categoryEntity", categoryEntity == null ? "NULL" : categoryEntity.getName()+": "+categoryEntity.getId());
            FirebaseCrashlytics.getInstance().setCustomKey("newItemCategory", newItemCategory == null ? "NULL" : newItemCategory);
            throw e;
        } finally {
            store.closeDatabase();
        }
        return itemEntity;
    }

    /**
     * Stores newName under the key orderBy via setSetting.
     */
    public void renameGroup(String orderBy, String newName) {
        store.openDatabase();
        store.setSetting(orderBy, newName);
        store.closeIfClosed();
    }

    /**
     * A DuplicateItemException from applyToList is swallowed, and the store is still closed.
     */
    public void setActive(int listId, boolean active) {
        store.openDatabase();
        try {
            store.applyToList(listId, active);
        } catch (DuplicateItemException e) {
        } finally {
            store.closeIfClosed();
        }
    }

    public void setText(int entryId, String name) {
        store.openDatabase();
        store.renameList(entryId, name);
        store.closeIfClosed();
    }

    /**
     * Applies selected to all ids in checked through one applyToItemIds call, with duplicates
     * swallowed as in setActive.
     */
    public void setAll(List checked, boolean selected) {
        store.openDatabase();
        try {
            store.applyToItemIds(checked, selected);
        } catch (DuplicateItemException e) {
        } finally {
            store.closeIfClosed();
        }
    }

    public CheckableItem copyAndRename(int listId, CheckableItem checkedItem, NamedItem copyItemDialog) {
        store.openDatabase();
        CheckableItem checkableCopy = new CheckableItem(checkedItem);
        String newName = copyItemDialog.getName();
        int entryId = checkedItem.getId();
        store.renameTodo(listId, entryId, newName);
        checkableCopy.setName(newName);
        store.closeIfClosed();
        return checkableCopy;
    }

    /**
     * Inserts a new category called category and returns the row read back; this method performs
     * no search for an existing one.
     */
    public Category findCategory(String category) {
        store.openDatabase();
        store.insertCategory(category);
        Category data = store.getLastCategory();
        store.closeIfClosed();
        return data;
    }

    /**
     * Persists the order of sourceItems through updateTodoOrder.
     */
    public void saveAll(List sourceItems) {
        store.openDatabase();
        store.updateTodoOrder(sourceItems);
        store.closeIfClosed();
    }

    /**
     * Appends tag to the list's sublist JSON unless the raw JSON text already contains it, and an
     * empty stored string starts a fresh array. Example: stored ["A"] with tag "B" writes
     * ["A","B"], while tag "A" writes nothing.
     */
    public void addTag(int listId, String tag) {
        store.openDatabase();
        String json = store.getSublists(listId);
        try {
            JSONArray sublists;
            boolean addNew;
            if (json.isEmpty()) {
                sublists = new JSONArray();
                addNew = true;
            } else {
                sublists = new JSONArray(json);
                addNew = !json.contains(tag);
            }
            if (addNew) {
                sublists.put(tag);
                String sublistString = sublists.toString();
                store.setSublists(listId, sublistString);
            }
        } catch (JSONException e) {
        } finally {
            store.closeIfClosed();
        }
    }

    /**
     * Copies the name, start date and end date of travelDataFrom onto list entryId.
     */
    public void updateFromBag(int entryId, TravelData travelDataFrom) {
        store.openDatabase();
        String title = travelDataFrom.getName();
        String start = travelDataFrom.getStartDate();
        String end = travelDataFrom.getEndDate();
        store.updateListDetails(entryId, title, start, end);
        store.closeIfClosed();
    }

    /**
     * Works like addTag for several tags: each tag not found in the original JSON text is
     * appended. An empty stored string sets modified at once, so even an empty tags list writes
     * "[]". Example: stored ["A"] with tags ["A","B"] writes ["A","B"].
     */
    public void addTags(int listId, List tags) {
        store.openDatabase();
        String json = store.getSublists(listId);
        try {
            boolean modified;
            JSONArray sublists;
            if (json.isEmpty()) {
                sublists = new JSONArray();
                modified = true;
            } else {
                sublists = new JSONArray(json);
                modified = false;
            }
            for (Object tag : tags) {
                // Each element of the raw List is cast to String, and the check runs against the
                // text as it was first read, not against the growing array.
                if (!json.contains((String) tag)) {
                    modified = true;
                    sublists.put(tag);
                }
            }
            if (modified) {
                String sublistsString = sublists.toString();
                store.setSublists(listId, sublistsString);
            }
        } catch (JSONException e) {
        } finally {
            store.closeIfClosed();
        }
    }

    /**
     * Creates a list named name with two empty text fields, the flag true and the sublist JSON,
     * then fills it with items, all in one transaction. Returns the new id, or -1 when insertList
     * throws.
     */
    public int insertItem(String name, List items, List sublistNames) {
        store.openDatabase();
        int newId = -1;
        try {
            store.getDatabase().beginTransaction();
            // sublist names are stored as a JSON array without duplicates
            String sublistString = "";
            // Keeps only the first occurrence of each name. Example: ["Main","Extra","Main"]
            // becomes ["Main","Extra"], and an empty sublistNames leaves the string as "".
            if (!sublistNames.isEmpty()) {
                JSONArray sublists = new JSONArray();
                // sublistList records the names already put, so the contains check decides what
                // enters the JSON array.
                List<String> sublistList = new ArrayList<>();
                for (Object tag : sublistNames) {
                    if (!sublistList.contains((String) tag)) {
                        sublists.put(tag);
                        sublistList.add((String) tag);
                    }
                }
                sublistString = sublists.toString();
            }
            newId = store.insertList(name, "", "", true, sublistString);

            // The transaction is marked successful only for a positive id; otherwise
            // endTransaction in finally closes it unmarked.
            if (newId > 0) {
                int maxOrder = store.getMaxListOrder(newId, "bag");
                store.insertTodoItems(newId, items, maxOrder);
                store.getDatabase().setTransactionSuccessful();
            }
        } catch (SQLException | DuplicateItemException e) {
        } finally {
            // End the transaction.
            store.getDatabase().endTransaction();
            store.closeIfClosed();
        }
        return newId;
    }

    public TodoItem createLinkedEntity(int id, NamedItem itemDialog) {
        store.openForUse();
        TodoItem newItem = null;
        newItem = new TodoItem(0, itemDialog.getName(), IconHelper.zeroIndex, false, 0);
        store.insertTodo(id, newItem);
        newItem = store.getLastTodo();
        store.closeDatabase();
        return newItem;
    }

    /**
     * Ignores ids of zero or below; otherwise it hands items to insertTodoList without reading an
     * order first.
     */
    public void assignItems(int paramSelectedId, ArrayList items) {
        if (paramSelectedId <= 0) {
            return;
        }
        store.openDatabase();
        store.insertTodoList(paramSelectedId, items);
        store.closeIfClosed();
    }

    /**
     * A null description or color becomes "" before insertList, and the sublists start as "".
     * Example: ("Trip", null, null, true) passes ("Trip", "", "", true, "").
     */
    public int insertRecord(String name, String description, String color, boolean shared) {
        store.openDatabase();
        if (description == null)
            description = "";
        if (color == null)
            color = "";
        int id = store.insertList(name, description, color, shared, "");
        store.closeIfClosed();
        return id;
    }

    /**
     * copyList creates the detail list from masterId with the new name, and copyItemsToList then
     * fills it from masterId; keepOthers goes to both calls. detailId stays -1 when copyList
     * throws.
     */
    public int insertAndLink(int masterId, String name, boolean keepOthers) {
        int detailId = -1;
        store.openDatabase();
        try {
            store.getDatabase().beginTransaction();
            detailId = store.copyList(masterId, name, keepOthers);
            store.copyItemsToList(masterId, detailId, keepOthers);
            store.getDatabase().setTransactionSuccessful();
        } catch (SQLException e) {
        } finally {
            store.getDatabase().endTransaction();
            store.closeIfClosed();
        }
        return detailId;
    }

    /**
     * Deletes stored item entryId with a single call and no transaction.
     */
    public void clearBag(int entryId) {
        store.openDatabase();
        store.deleteStoredItem(entryId);
        store.closeIfClosed();
    }

    public void deleteList(List ids) {
        store.openDatabase();
        store.deleteStoredItems(ids);
        store.closeIfClosed();
    }

    /**
     * Works like moveAndRemoveItem without the visibility step. Relations move from categoryId to
     * entryId, then categoryId is deleted, all in one transaction.
     */
    public void deleteLinked(int categoryId, int entryId) {
        store.openDatabase();
        try {
            store.getDatabase().beginTransaction();
            store.replaceItemCategoryInList(categoryId, entryId);
            store.replaceItemCategory(categoryId, entryId);
            store.deleteCategory(categoryId);
            store.getDatabase().setTransactionSuccessful();
        } catch (SQLException e) {
        } finally {
            store.getDatabase().endTransaction();
            store.closeIfClosed();
        }
    }

    /**
     * Deletes the items of sublist in list entryId and then the sublist itself, in one
     * transaction, so neither delete is marked successful without the other.
     */
    public void renameAndLink(int entryId, String sublist) {
        store.openDatabase();
        try {
            store.getDatabase().beginTransaction();
            store.deleteItemsOfType(entryId, sublist);
            store.deleteList(entryId, sublist);
            store.getDatabase().setTransactionSuccessful();
        } catch (SQLException e) {
        } finally {
            store.getDatabase().endTransaction();
            store.closeIfClosed();
        }
    }

    public void moveToGroup(int entryId, int listId) {
        store.openDatabase();
        // Deletes the entry entryId from list listId.
        store.deleteListItem(listId, entryId);
        store.closeIfClosed();
    }

    public void removeGroup(int entryId) {
        store.openDatabase();
        store.deleteBagItems(entryId);
        store.closeIfClosed();
    }

    /**
     * Passes listId and subLists to deleteItems; nothing is added here.
     */
    public void setGroupItems(int listId, ArrayList subLists) {
        store.openDatabase();
        store.deleteItems(listId, subLists);
        store.closeIfClosed();
    }

    /**
     * Rebuilds the sublist array without metric. Only when metric was present does it write the
     * new array and rename the items of metric to LuggageLabels.mainLuggage. Example:
     * ["Main","Extra"] without "Extra" writes ["Main"], and Extra's items get the main label.
     */
    public void removeTag(int listId, String metric) {
        store.openDatabase();
        try {
            String json = store.getSublists(listId);
            JSONArray oldSublists;
            if (json.isEmpty()) {
                oldSublists = new JSONArray();
            } else {
                oldSublists = new JSONArray(json);
            }
            JSONArray newSublists = new JSONArray();
            boolean isRemoved = false;
            for (int i = 0; i < oldSublists.length(); i++) {
                String subList = oldSublists.getString(i);
                if (!subList.equals(metric)) {
                    newSublists.put(subList);
                } else {
                    isRemoved = true;
                }
            }
            if (isRemoved) {
                String sublists = newSublists.toString();
                // The transaction begins only here, after all JSON parsing, so a JSONException
                // thrown earlier finds no transaction to end.
                store.getDatabase().beginTransaction();
                store.setSublists(listId, sublists);
                String mainList = LuggageLabels.mainLuggage;
                store.renameSublist(listId, metric, mainList);
                store.getDatabase().setTransactionSuccessful();
            }
        } catch (SQLException | JSONException e) {
        } finally {
            // inTransaction is checked because a transaction exists only when a tag matched; this
            // way endTransaction is never called without a matching begin.
            if (store.getDatabase().inTransaction()) {
                store.getDatabase().endTransaction();
            }
            store.closeIfClosed();
        }
    }

    /**
     * Calls resetShopItem with rowId and selectedId.
     */
    public void setStatus(int rowId, int selectedId) {
        store.openDatabase();
        store.resetShopItem(rowId, selectedId);
        store.closeIfClosed();
    }

    /**
     * Calls deleteTodoItem for item itemId of entry entryId.
     */
    public void setLevel(int entryId, int itemId) {
        store.openDatabase();
        store.deleteTodoItem(entryId, itemId);
        store.closeIfClosed();
    }

    /**
     * Replaces each entry equal to metric with sublist, and stillEmpty stays true while no entry
     * has matched. Example: ["A","B"] with metric "B" and sublist "C" writes ["A","C"] and renames
     * the B items to C in the same transaction.
     */
    public void replaceTag(int listId, String metric, String sublist) {
        store.openDatabase();
        try {
            String json = store.getSublists(listId);
            JSONArray oldSublists;
            if (json.isEmpty()) {
                oldSublists = new JSONArray();
            } else {
                oldSublists = new JSONArray(json);
            }
            JSONArray newSublists = new JSONArray();
            boolean stillEmpty = true;
            for (int i = 0; i < oldSublists.length(); i++) {
                String subList = oldSublists.getString(i);
                if (subList.equals(metric)) {
                    newSublists.put(sublist);
                    stillEmpty = false;
                } else {
                    newSublists.put(subList);
                }
            }
            if (!stillEmpty) {
                String sublists = newSublists.toString();
                store.getDatabase().beginTransaction();
                store.setSublists(listId, sublists);
                store.renameSublist(listId, metric, sublist);
                store.getDatabase().setTransactionSuccessful();
            }
        } catch (SQLException | JSONException e) {
        } finally {
            if (store.getDatabase().inTransaction()) {
                store.getDatabase().endTransaction();
            }
            store.closeIfClosed();
        }
    }

    /**
     * Returns the DataInserter created in the constructor, which shares this repository's store.
     */
    public DataInserter getBagStore() {
        return bagStore;
    }

    /**
     * With database equal to "bag", items are inserted after the highest existing order; any other
     * value uses insertTodoList. deleteItems is then removed from selectedItem in the same
     * transaction.
     */
    public boolean addToBagOrList(int selectedItem, int entryId, ArrayList insertItems, ArrayList deleteItems, String database) {
        store.openDatabase();
        boolean success = false;
        try {
            store.getDatabase().beginTransaction();
            if (database.equals("bag")) {
                int maxOrder = store.getMaxListOrder(entryId, database);
                store.insertTodoItems(entryId, insertItems, maxOrder);
            } else {
                store.insertTodoList(entryId, insertItems);
            }
            store.deleteItems(selectedItem, deleteItems);
            store.getDatabase().setTransactionSuccessful();
            // Set only after setTransactionSuccessful, so the method returns false whenever an
            // SQLException or DuplicateItemException was caught.
            success = true;
        } catch (SQLException | DuplicateItemException e) {
        } finally {
            // End the transaction.
            store.getDatabase().endTransaction();
            store.closeIfClosed();
        }
        return success;
    }
}
