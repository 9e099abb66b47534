/*
 * Wraps one ListDatabase in a process-wide singleton so callers never open or close it themselves.
 * Most methods open the database, delegate a single call to ListDatabase, close it and return the
 * result unchanged. initialize must run before any query, because it sets the static dao and the
 * RecordRepository built on it; getInstance only creates the object. dao and helper are static, so
 * a second initialize call replaces them for every holder of the instance. getItemsByType chooses
 * a query by list type, and getTagIds and mergeTags parse JSON arrays of strings.
 */
package app.data;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.common2.Item;
import app.common2.ShoppingList;

public class AppRepository {

	/**
	 * Shared by all methods and null until initialize runs, so any query made before that throws
	 * NullPointerException.
	 */
	private static ListDatabase dao;
	/**
	 * Built over the same dao in initialize and handed out as it is by getHelper.
	 */
	private static RecordRepository helper;
	private static AppRepository instance;

	private AppRepository() {
	}

	public static AppRepository initialize(Context context) {
		dao = new ListDatabase(context);
		helper = new RecordRepository(dao);
		// Returns the instance field as it stands, which is null unless getInstance has already
		// been called; dao and helper are set in both cases.
		return instance;
	}

	public static AppRepository getInstance() {
		if (instance == null) {
			// Created on first call; it holds no state of its own, since all data sits in the
			// static fields.
			instance = new AppRepository();
		}
		return instance;
	}

	/**
	 * Returns a new empty list whatever the arguments; the open/close pair runs no query.
	 */
	public ArrayList getEmptyItems(int i, Integer num) {
		dao.openDatabase();
		ArrayList arrayList = new ArrayList();
		dao.closeDatabase();

		return arrayList;
	}

	public ArrayList getListsById(int i) {
		dao.openDatabase();
		ArrayList arrayList = dao.getTodos(i);
		dao.closeDatabase();
		return arrayList;
	}

	public boolean isSettingSet(String str) {
		dao.openDatabase();
		boolean isSet = dao.storedItemExists(str);
		dao.closeDatabase();
		return isSet;
	}

	public boolean saveFlag(String str, boolean value) {
		dao.openDatabase();
		boolean saved = dao.categoryExists(str, value);
		dao.closeDatabase();
		return saved;
	}


	public boolean addBagItem(int itemId, String type) {
		dao.openDatabase();
		boolean added = dao.bagItemExists(itemId, type, "bag");
		dao.closeDatabase();
		return added;
	}


	public boolean addTodoItem(int itemId, String type) {
		dao.openDatabase();
		boolean added = dao.bagItemExists(itemId, type, "todo");
		dao.closeDatabase();
		return added;
	}


	public boolean removeItem(int itemId) {
		dao.openDatabase();
		boolean removed = dao.listExists(itemId);
		dao.closeDatabase();
		return removed;
	}

	public boolean updateFlag(String str, boolean value) {
		dao.openDatabase();
		boolean updated = dao.listNameExists(str, value);
		dao.closeDatabase();
		return updated;
	}

	public ArrayList getAllLists() {
		dao.openDatabase();
		ArrayList imported = dao.getAllLists();
		dao.closeDatabase();
		return imported;
	}

	public ArrayList getAllItems() {
		dao.openDatabase();
		ArrayList imported = dao.getAllItems();
		dao.closeDatabase();
		return imported;
	}

	public ArrayList getStoredItems() {
		dao.openDatabase();
		ArrayList imported = dao.getStoredItems();
		dao.closeDatabase();
		return imported;
	}

	public Item getListByName(String name) {
		dao.openDatabase();
		Item angleList = dao.findItemByName(name);
		dao.closeDatabase();
		return angleList;
	}

	public ArrayList getAllListItems() {
		dao.openDatabase();
		ArrayList imported = dao.getAllListItems();
		dao.closeDatabase();
		return imported;
	}

	public List getAllSettings() {
		dao.openDatabase();
		List imported = dao.getSettings();
		dao.closeDatabase();
		return imported;
	}

	public RecordRepository getHelper() {
		return helper;
	}

	public ArrayList getItemsByIds(ArrayList arrayList) {
		dao.openDatabase();
		ArrayList imported = dao.getItemsByTags(arrayList);
		dao.closeDatabase();
		return imported;
	}

	public ShoppingList getListById(int listId) {
		dao.openDatabase();
		ShoppingList aim = dao.getList(listId);
		dao.closeDatabase();
		return aim;
	}


	public ArrayList getItemsByType(int listId, String str, String listType) {
		dao.openDatabase();
		ArrayList imported;
		// The finally block closes the database even when a query throws, which the plain
		// open/close methods do not do.
		try {
			// Only the exact string "shop" selects the shop-category query, which uses listId
			// alone; any other value passes str on to getCategoriesOfList.
			if (listType.equals("shop")) {
				imported = dao.getShopCategories(listId);
			} else {
				imported = dao.getCategoriesOfList(listId, str);
			}
		} catch (NullPointerException e) {
			// Records the list type, or "NULL" when it is null, as a Crashlytics custom key before
			// rethrowing, so the crash report shows the value that reached this branch.
			FirebaseCrashlytics.getInstance().setCustomKey("listType", listType == null?"NULL":listType);
			throw e;
		} finally {
			dao.closeDatabase();
		}
		return imported;
	}

	public ArrayList getListsByCategory(int i, int i2, boolean isTemplate) {
		dao.openDatabase();
		// true maps to "template" and false to "list"; getListsOf uses the same mapping.
		String listType = isTemplate ? "template" : "list";
		ArrayList lists = dao.getBagItemsOfType(i, i2, listType);
		dao.closeDatabase();
		return lists;
	}

	public int getCountByName(String str, boolean isTemplate) {
		dao.openDatabase();
		int count = dao.findListId(str, isTemplate);
		dao.closeDatabase();
		return count;
	}

	public ArrayList getListsOf(int listId, boolean isTemplate) {
		dao.openDatabase();
		String listType = isTemplate ? "template" : "list";
		ArrayList lists = dao.getItemsOfType(listId, listType);
		dao.closeDatabase();
		return lists;
	}

	public String getItemName(int i) {
		dao.openDatabase();
		String itemName = dao.getListName(i);
		dao.closeDatabase();
		return itemName;
	}

	public ArrayList getAllCategories() {
		dao.openDatabase();
		ArrayList categories = dao.getAllCategories();
		dao.closeDatabase();
		return categories;
	}

	public ArrayList getItemsByNameAndType(String str, String str2) {
		dao.openDatabase();
		ArrayList items = dao.getListsWithItemCount(str, str2);
		dao.closeDatabase();
		return items;
	}

	public List getTagIds(int i) {
		dao.openDatabase();
		List arrayList = new ArrayList();
		// The stored text is a JSON array such as ["a","b"], which yields the list a, b; an empty
		// string yields an empty list.
		String tagsJson = dao.getSublists(i);
		try {
			// A malformed array stops parsing, and the entries already collected are returned
			// instead of an error.
			if (!tagsJson.isEmpty()) {
				JSONArray jSONArray = new JSONArray(tagsJson);
				for (int i2 = 0; i2 < jSONArray.length(); i2++) {
					arrayList.add(jSONArray.getString(i2));
				}
			}
		} catch (JSONException ignored) {
		} finally {
			dao.closeDatabase();
		}

		return arrayList;
	}

	public ArrayList getItemsWithTags(ArrayList arrayList, List list) {
		dao.openDatabase();
		ArrayList items = dao.getItemsOfLists(arrayList, list);
		dao.closeDatabase();


		return items;
	}

	public List mergeTags(List list) {
		dao.openDatabase();
		// Merges several JSON arrays into one list without repeats, keeping the order of first
		// appearance: ["a","b"] and ["b","c"] give a, b, c. Empty strings are skipped.
		List tagsJsonList = dao.getSublistNames(list);
		List arrayList = new ArrayList();
		// One malformed string ends the whole merge: later strings are not read, and the partial
		// list is returned.
		try {
			Iterator it = tagsJsonList.iterator();
			while (it.hasNext()) {
				String str = (String) it.next();
				if (!str.isEmpty()) {
					JSONArray jSONArray = new JSONArray(str);
					for (int i = 0; i < jSONArray.length(); i++) {
						String string = jSONArray.getString(i);
						// contains is a linear scan, so the cost grows with the square of the
						// number of distinct tags.
						if (!arrayList.contains(string)) {
							arrayList.add(string);
						}
					}
				}
			}
		} catch (JSONException ignored) {
		} finally {
			dao.closeDatabase();
		}
		return arrayList;
	}

	public String getSettingValue(String str) {
		dao.openDatabase();
		String settingValue = dao.getSetting(str);
		dao.closeDatabase();
		return settingValue;
	}

	public ArrayList getLists() {
		dao.openDatabase();
		ArrayList lists = dao.getLists();
		dao.closeDatabase();
		return lists;
	}

	public ArrayList getItemsByCategory(int i, Integer num) {
		dao.openDatabase();
		ArrayList items = dao.getShopItemsOfCategory(i, num);
		dao.closeDatabase();
		return items;
	}

	public ArrayList getItemsOfList(int listId) {
		dao.openDatabase();
		ArrayList items = dao.getShopItems(listId);
		dao.closeDatabase();
		return items;
	}

	public List getListItemsByIds(int i, List list) {
		dao.openDatabase();
		List listItems = dao.getSublistSummaries(i, list);
		dao.closeDatabase();
		return listItems;
	}

	public ArrayList getAllListsOrdered() {
		dao.openDatabase();
		ArrayList lists = dao.getTemplates();
		dao.closeDatabase();

		return lists;
	}
}
