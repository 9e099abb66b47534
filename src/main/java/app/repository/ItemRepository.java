/*
 * Process-wide cache of categories read from AppRepository, plus write helpers that go through its
 * helper and then refresh the cache. getInstance creates the singleton, and initialize must run
 * before any query, since queries read the static settingsDatabase it sets. queryItems loads all
 * categories once, derives the list of unhidden root entries, and sorts the cached list in place
 * when given a comparator, so later unsorted reads see the last order. Each write calls
 * reloadItems, which drops and reloads both lists.
 */
package app.repository;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.catalog.CatalogItem2;
import app.common2.BaseEntry;
import app.common2.Category;
import app.common2.Item;
import app.common2.LuggageLabels;
import app.data.AppRepository;
import app.garritia.BagStore;
import app.ui.category.NamedOrderedItem;
import app.util.Comparators;
import app.util.IconHelper;

public class ItemRepository {
   private static ItemRepository instance;
   private static AppRepository settingsDatabase;
   private List<Category> item = null;
   private List<Category> rootItems = null;

   private List<Category> queryItems(Comparator comparator, boolean rootOnly) {
      // The lists are rebuilt only while item is null; rootItems comes from the same load, so both
      // stay in step.
      if (this.item == null) {
         List allItems = settingsDatabase.getAllCategories();
         this.item = allItems;
         this.rootItems = new ArrayList();
         Iterator iterator = allItems.iterator();

         while(iterator.hasNext()) {
            Category category = (Category)iterator.next();
            // only entries that are not hidden are kept as root items
            if (category.getHide() == 0) {
               this.rootItems.add(category);
            }
         }
      }

      List result;
      if (rootOnly) {
         result = this.rootItems;
      } else {
         result = this.item;
      }

      if (comparator != null) {
         // Sorts the cached list itself, not a copy, so the order persists for calls with a null
         // comparator, such as findItemById.
         Collections.sort(result, comparator);
      }

      return result;
   }

   private List<Category> getAllItems() {
      return this.queryItems((Comparator)null, false);
   }

   private List<Category> getRootItems() {
      return this.queryItems((Comparator)null, true);
   }

   private Category findItemById(int id, boolean rootOnly) {
      Iterator iterator;
      if (rootOnly) {
         iterator = this.getRootItems().iterator();
      } else {
         iterator = this.getAllItems().iterator();
      }

      Category category;
      // Linear search by id that returns null when no entry matches.
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         category = (Category)iterator.next();
      } while(category.getId() != id);

      return category;
   }

   // applies the stored order to the given items and returns those whose position changed
   private ArrayList reorderItems(ArrayList items) {
      ArrayList changed = new ArrayList();

      // Pairs the item at each index with the sorted root category at the same index and gives the
      // item that category's order. Example: sorted roots A(id 5, order 1) and B(id 7, order 2)
      // with items [B, A] give B order 1 and A order 2, and both are reported as changed. Items
      // must not outnumber the root categories.
      for(int index = 0; index < items.size(); ++index) {
         Category category = (Category)this.getItemsSorted().get(index);
         NamedOrderedItem orderedItem = (NamedOrderedItem)items.get(index);
         int categoryId = category.getId();
         int orderedId = orderedItem.getId();
         orderedItem.setOrder(category.getOrder());
         if (categoryId != orderedId) {
            changed.add(orderedItem);
         }
      }

      return changed;
   }

   public static ItemRepository getInstance() {
      if (instance == null) {
         instance = new ItemRepository();
      }

      return instance;
   }

   private void reload() {
      // Loads only if item is null; unlike reloadItems, it keeps an existing cache.
      this.item = this.getAllItems();
   }

   public void invalidateCache() {
      this.reloadItems();
   }

   public void reloadItems() {
      // Nulling first forces queryItems to reread from settingsDatabase and rebuild rootItems.
      this.item = null;
      this.item = this.getAllItems();
   }

   public void updateItemRange(int first, int second, int third, int fourth) {
      AppRepository.getInstance().getHelper().swapItemPositions(first, second, third, fourth);
      this.reloadItems();
   }

   public void removeItemRange(int first, int second, int third, int fourth) {
      AppRepository.getInstance().getHelper().moveAndRemoveItem(first, second, third, fourth);
      this.reloadItems();
   }

   public Category addItem(String name, int first, int second) {
      Category category = AppRepository.getInstance().getHelper().insertCategory(name, first, second);
      this.reloadItems();
      return category;
   }

   public void clearItems() {
      AppRepository.getInstance().getHelper().clearAll();
      getInstance().invalidateCache();
   }

   public void setItemStatus(int id) {
      int defaultId = IconHelper.zeroIndex;
      AppRepository.getInstance().getHelper().updateItemPosition(id, 0, defaultId);
      this.reloadItems();
   }

   public void saveItemOrder(ArrayList items) {
      ArrayList changed = this.reorderItems(items);
      // Only the items whose slot changed go to insertAll, and the cache is refreshed afterwards.
      AppRepository.getInstance().getHelper().insertAll(changed);
      this.reloadItems();
   }

   public Category createItem(String name) {
      Category category = AppRepository.getInstance().getHelper().findCategory(name);
      this.reloadItems();
      return category;
   }

   public void moveItem(int from, int to) {
      AppRepository.getInstance().getHelper().deleteLinked(from, to);
      this.reloadItems();
   }

   public void renameItem(int id, String name) {
      AppRepository.getInstance().getHelper().renameItem(id, name);
      this.reloadItems();
   }

   public ArrayList getFlattenedItems() {
      ArrayList flattened = new ArrayList();
      Iterator iterator = this.groupItemsByCategory().values().iterator();

      while(iterator.hasNext()) {
         flattened.addAll((ArrayList)iterator.next());
      }

      // The natural ordering of the catalog items decides the final order, not the group order.
      Collections.sort(flattened);
      return flattened;
   }

   public HashMap groupItemsByCategory() {
      HashMap groups = new LinkedHashMap();
      ArrayList items = settingsDatabase.getStoredItems();
      Set categories = new TreeSet(Comparators.orderZeroLastComparator());
      int categoryCount = getInstance().getItemsSorted().size();
      Iterator iterator = items.iterator();

      // collect the used categories until every sorted category is present
      while(iterator.hasNext()) {
         Item listItem = (Item)iterator.next();
         // Stops once as many categories are gathered as there are root categories, since no more
         // can be added; the TreeSet drops duplicates and keeps orderZeroLast order.
         if (categories.size() >= categoryCount) {
            break;
         }

         categories.add(this.findRootItemById(listItem.getCategory()));
      }

      Iterator categoryIterator = categories.iterator();

      // Pre-creates an empty group per category in set order, so the LinkedHashMap iterates in
      // that order.
      while(categoryIterator.hasNext()) {
         BaseEntry category = (Category)categoryIterator.next();
         ArrayList group = new ArrayList();
         groups.put(category.getName(), group);
      }

      Iterator itemIterator = items.iterator();

      while(itemIterator.hasNext()) {
         Item listItem = (Item)itemIterator.next();
         int categoryId = listItem.getCategory();
         BaseEntry category = getInstance().findRootItemById(categoryId);
         ArrayList group = (ArrayList)groups.get(category.getName());
         // A category missing from the map gets a new group, which is appended after the ordered
         // ones.
         if (group == null) {
            group = new ArrayList();
         }

         group.add(new CatalogItem2(listItem.getId(), listItem.getName(), listItem.getCategory(), false, 0, listItem.getNote(), listItem.getWeight()));
         groups.put(category.getName(), group);
      }

      return groups;
   }

   public List getAllItemsSorted() {
      return this.queryItems(Comparators.orderZeroLastComparator(), false);
   }

   public List getRootItemsOrdered() {
      return this.queryItems(Comparators.orderComparator(), true);
   }

   public List getNonDefaultItems() {
      ArrayList result = new ArrayList();
      Iterator iterator = this.getItemsSorted().iterator();

      while(iterator.hasNext()) {
         BaseEntry category = (Category)iterator.next();
         // Skips the entry whose id equals IconHelper.zeroIndex.
         if (category.getId() != IconHelper.zeroIndex) {
            result.add(category);
         }
      }

      return result;
   }

   public List getItemsSorted() {
      return this.queryItems(Comparators.orderZeroLastComparator(), true);
   }

   public Category findItemByName(String name, boolean rootOnly) {
      Iterator iterator;
      if (rootOnly) {
         iterator = this.getItemsSorted().iterator();
      } else {
         iterator = this.getAllItemsSorted().iterator();
      }

      Category category;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         category = (Category)iterator.next();
      } while(!category.getName().equals(name));

      return category;
   }

   public Category getDefaultItem() {
      // Root lookup for id 0; returns null if that category is hidden or absent.
      return this.findRootItemById(0);
   }

   public Category findAnyItemById(int id) {
      return this.findItemById(id, false);
   }

   public Category findAnyItemByName(String name) {
      return this.findItemByName(name, false);
   }

   public Category findRootItemById(int id) {
      return this.findItemById(id, true);
   }

   public Category findRootItemByName(String name) {
      return this.findItemByName(name, true);
   }

   public ArrayList queryItemsSorted(int type, String first, String second) {
      // Reads fresh from settingsDatabase on each call, bypassing the cache.
      ArrayList items = settingsDatabase.getItemsByType(type, first, second);
      Collections.sort(items, Comparators.orderZeroLastComparator());
      return items;
   }

   // the main luggage label always comes first when present or requested
   public List getFilterOptions(int id, boolean includeMain) {
      List options = BagStore.getItems(id);
      List result;
      // An empty list with includeMain becomes just the main label, which is added to the list
      // BagStore returned.
      if (includeMain && options.isEmpty()) {
         options.add(LuggageLabels.mainLuggage);
         result = options;
      } else {
         result = new ArrayList();
         // Otherwise the main label goes first if requested or present, then the rest without it:
         // [x, main, y] with includeMain false gives [main, x, y], and [x] gives [x].
         if (includeMain || options.contains(LuggageLabels.mainLuggage)) {
            result.add(LuggageLabels.mainLuggage);
         }

         Iterator iterator = options.iterator();

         while(iterator.hasNext()) {
            String option = (String)iterator.next();
            if (!option.equals(LuggageLabels.mainLuggage)) {
               result.add(option);
            }
         }
      }

      return result;
   }

   public void setItemFlag(int id, int value) {
      // Same helper call as setItemStatus, but with 1 and the given value in place of 0 and
      // IconHelper.zeroIndex.
      AppRepository.getInstance().getHelper().updateItemPosition(id, 1, value);
      this.reloadItems();
   }

   public ItemRepository initialize(Context context) {
      AppRepository.getInstance();
      // The shared database is set before reload so the first query has a source; the method
      // returns the static instance, not necessarily this.
      settingsDatabase = AppRepository.initialize(context);
      this.reload();
      return instance;
   }
}
