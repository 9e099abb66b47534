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

/**
 * Static facade over ListDatabase. Every method opens dao, runs one query and closes it again.
 */
public class AppRepository {

	private static ListDatabase dao;
	private static RecordRepository helper;
	private static AppRepository instance;

	private AppRepository() {
	}

	/**
	 * This must run before any other method, since dao and helper are static. Each call replaces
	 * both for all holders of the instance.
	 */
	public static AppRepository initialize(Context context) {
		dao = new ListDatabase(context);
		helper = new RecordRepository(dao);
		return instance;
	}

	/**
	 * The instance is created on the first call and shared after that.
	 */
	public static AppRepository getInstance() {
		if (instance == null) {
			instance = new AppRepository();
		}
		return instance;
	}

	public ArrayList getEmptyItems(int i, Integer num) {
		dao.open();
		ArrayList arrayList = new ArrayList();
		dao.close();

		return arrayList;
	}

	public ArrayList getListsById(int i) {
		dao.open();
		ArrayList arrayList = dao.getListsById(i);
		dao.close();
		return arrayList;
	}

	public boolean isSettingSet(String str) {
		dao.open();
		boolean isSet = dao.isSettingSet(str);
		dao.close();
		return isSet;
	}

	public boolean saveFlag(String str, boolean value) {
		dao.open();
		boolean saved = dao.saveFlag(str, value);
		dao.close();
		return saved;
	}


	public boolean addBagItem(int itemId, String type) {
		dao.open();
		boolean added = dao.addItem(itemId, type, "bag");
		dao.close();
		return added;
	}


	public boolean addTodoItem(int itemId, String type) {
		dao.open();
		boolean added = dao.addItem(itemId, type, "todo");
		dao.close();
		return added;
	}


	public boolean removeItem(int itemId) {
		dao.open();
		boolean removed = dao.removeItem(itemId);
		dao.close();
		return removed;
	}

	public boolean updateFlag(String str, boolean value) {
		dao.open();
		boolean updated = dao.updateFlag(str, value);
		dao.close();
		return updated;
	}

	public ArrayList getAllLists() {
		dao.open();
		ArrayList imported = dao.getAllLists();
		dao.close();
		return imported;
	}

	public ArrayList getAllItems() {
		dao.open();
		ArrayList imported = dao.getAllItems();
		dao.close();
		return imported;
	}

	public ArrayList getAllTags() {
		dao.open();
		ArrayList imported = dao.getAllTags();
		dao.close();
		return imported;
	}

	public Item getListByName(String name) {
		dao.open();
		Item angleList = dao.getItemByName(name);
		dao.close();
		return angleList;
	}

	public ArrayList getAllListItems() {
		dao.open();
		ArrayList imported = dao.getAllListItems();
		dao.close();
		return imported;
	}

	public ArrayList getAllSettings() {
		dao.open();
		ArrayList imported = dao.getAllSettings();
		dao.close();
		return imported;
	}

	public RecordRepository getHelper() {
		return helper;
	}

	public ArrayList getItemsByIds(ArrayList arrayList) {
		dao.open();
		ArrayList imported = dao.getItemsByIds(arrayList);
		dao.close();
		return imported;
	}

	public ShoppingList getListById(int listId) {
		dao.open();
		ShoppingList aim = dao.getListById(listId);
		dao.close();
		return aim;
	}


	public ArrayList getItemsByType(int listId, String str, String listType) {
		dao.open();
		ArrayList imported;
		try {
			// A null listType throws NullPointerException here. It is recorded under the key
			// "listType" as "NULL" and then rethrown.
			if (listType.equals("shop")) {
				imported = dao.getShopItems(listId);
			} else {
				imported = dao.getListItems(listId, str);
			}
		} catch (NullPointerException e) {
			FirebaseCrashlytics.getInstance().setCustomKey("listType", listType == null?"NULL":listType);
			throw e;
		} finally {
			// The finally block closes dao even when the query throws.
			dao.close();
		}
		return imported;
	}

	public ArrayList getListsByCategory(int i, int i2, boolean isTemplate) {
		dao.open();
		// isTemplate maps to the list_type values "template" or "list".
		String listType = isTemplate ? "template" : "list";
		ArrayList lists = dao.getListsByCategory(i, i2, listType);
		dao.close();
		return lists;
	}

	public int getCountByName(String str, boolean isTemplate) {
		dao.open();
		int count = dao.getCountByName(str, isTemplate);
		dao.close();
		return count;
	}

	public ArrayList getListsOf(int listId, boolean isTemplate) {
		dao.open();
		String listType = isTemplate ? "template" : "list";
		ArrayList lists = dao.getListsOf(listId, listType);
		dao.close();
		return lists;
	}

	public String getItemName(int i) {
		dao.open();
		String itemName = dao.getItemName(i);
		dao.close();
		return itemName;
	}

	public ArrayList getAllCategories() {
		dao.open();
		ArrayList categories = dao.getAllCategories();
		dao.close();
		return categories;
	}

	public ArrayList getItemsByNameAndType(String str, String str2) {
		dao.open();
		ArrayList items = dao.getItemsByNameAndType(str, str2);
		dao.close();
		return items;
	}

	public List getTagIds(int i) {
		dao.open();
		List arrayList = new ArrayList();
		String tagsJson = dao.getTagIdsJson(i);
		try {
			// An empty string means no tags and gives an empty list.
			if (!tagsJson.isEmpty()) {
				JSONArray jSONArray = new JSONArray(tagsJson);
				for (int i2 = 0; i2 < jSONArray.length(); i2++) {
					arrayList.add(jSONArray.getString(i2));
				}
			}
		} catch (JSONException ignored) {
		} finally {
			dao.close();
		}

		return arrayList;
	}

	public ArrayList getItemsWithTags(ArrayList arrayList, List list) {
		dao.open();
		ArrayList items = dao.getItemsWithTags(arrayList, list);
		dao.close();


		return items;
	}

	/**
	 * Returns the union of the stored tag arrays in first-seen order, with duplicates dropped. For
	 * example, ["a","b"] and ["b","c"] give [a, b, c].
	 */
	public List mergeTags(List list) {
		dao.open();
		List tagsJsonList = dao.getTagsJson(list);
		List arrayList = new ArrayList();
		try {
			Iterator it = tagsJsonList.iterator();
			while (it.hasNext()) {
				String str = (String) it.next();
				if (!str.isEmpty()) {
					JSONArray jSONArray = new JSONArray(str);
					for (int i = 0; i < jSONArray.length(); i++) {
						String string = jSONArray.getString(i);
						if (!arrayList.contains(string)) {
							arrayList.add(string);
						}
					}
				}
			}
		} catch (JSONException ignored) {
		} finally {
			dao.close();
		}
		return arrayList;
	}

	public String getSettingValue(String str) {
		dao.open();
		String settingValue = dao.getSettingValue(str);
		dao.close();
		return settingValue;
	}

	public List getAllTagNames() {
		dao.open();
		List tagNames = dao.getAllTagNames();
		dao.close();
		return tagNames;
	}

	public ArrayList getItemsByCategory(int i, Integer num) {
		dao.open();
		ArrayList items = dao.getItemsByCategory(i, num);
		dao.close();
		return items;
	}

	public ArrayList getItemsOfList(int listId) {
		dao.open();
		ArrayList items = dao.getItemsOfList(listId);
		dao.close();
		return items;
	}

	public List getListItemsByIds(int i, List list) {
		dao.open();
		List listItems = dao.getListItemsByIds(i, list);
		dao.close();
		return listItems;
	}

	public ArrayList getAllListsOrdered() {
		dao.open();
		ArrayList lists = dao.getAllListsOrdered();
		dao.close();

		return lists;
	}
}
