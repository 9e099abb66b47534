/*
 * Moves item data between screens as Intent extras and converts between the item shapes those
 * screens use: ItemModel, CatalogItem drafts, CatalogItem2 stored items and ListItem records. Each
 * put method writes extras for an ItemIntentMode, and a read method rebuilds an object from them,
 * so a writer and its reader must keep the same keys and mode sets. Stored items and records carry
 * a category id, which is turned into a root item name through the ItemRepository singleton when
 * they become a model or draft.
 */
package com.braverel.packteo.modules.item;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

import app.catalog.CatalogItem;
import app.catalog.CatalogItem2;

import app.common2.Item;

import app.garritia.ListItem;

import app.list.CountableItem;
import app.list.NamedItem;

import app.model.ItemModel;

import app.repository.ItemRepository;

import app.util.IconHelper;

public abstract class ItemIntents {

	public static final int ITEM_RESULT_CODE = IconHelper.ITEM_RESULT_CODE;

	/**
	 * A category id that no root item has, for a request without a category.
	 */
	public static final int PLACEHOLDER_ID = -1;

	/**
	 * The id of the default root category.
	 */
	public static final int DEFAULT_CATEGORY_ID = IconHelper.defaultIndex;
	
	

	/**
	 * Names a transition between screens as SOURCE_TO_TARGET; every read and put method below
	 * switches on it and does nothing, or returns null, for a mode it has no case for.
	 */
	public enum ItemIntentMode {
		LIST_TO_ITEM,
		LIST_TO_ADDING_SINGLE,
		LIST_TO_ADDING_MULTIPLE,

		ITEM_TO_EDIT,
		EDIT_TO_ITEM,
		EDIT_TO_LIST,
		
		ADDING_SINGLE_TO_LIST,
		ADDING_MULTIPLE_TO_LIST,
		ADDING_FROM_TEMPLATE_TO_LIST,
		ADDING_FROM_CATALOG_TO_LIST, 
		ADDING_FROM_GENERATOR_TO_LIST, 
	}
		
	
	
	
	/**
	 * Builds the name-based form of an item, with the category as a string; a missing itemAmount
	 * gives 1, weight 0 and the shop flag false, while missing strings stay null.
	 */
	private static ItemModel readItemFromIntent(Intent intent) {
		String name = intent.getStringExtra("itemName");
		String category = intent.getStringExtra("itemCategory");
		String note = intent.getStringExtra("itemNote");
		int amount = intent.getIntExtra("itemAmount", 1);
		int weight = intent.getIntExtra("itemWeight", 0);
		boolean completed = intent.getBooleanExtra("itemShop", false);
		String luggage = intent.getStringExtra("itemLuggage");
		ItemModel ret = new ItemModel(name, category);
		ret.setNote(note);
		ret.setAmount(amount);
		ret.setWeight(weight);
		ret.setShop(completed);
		ret.setLuggage(luggage);
		return ret;
	}
	
	/**
	 * Edit modes and the single and multiple adding modes use the name-based extras, LIST_TO_ITEM
	 * decodes the id-based record and resolves its category, and all other modes, including
	 * template, catalog and generator adding and both LIST_TO_ADDING modes, return null.
	 */
	public static ItemModel readItemForMode(Intent intent,
			ItemIntentMode intentMode) {
		ItemModel ret = null;
		switch (intentMode) {
		case ITEM_TO_EDIT:
		case EDIT_TO_ITEM:
		case EDIT_TO_LIST:
			ret = readItemFromIntent(intent);
			break;
		case ADDING_MULTIPLE_TO_LIST:
		case ADDING_SINGLE_TO_LIST:
			ret = readItemFromIntent(intent);
			break;
		case LIST_TO_ITEM:
			ListItem li = recordFromIntent(intent);
			ret = modelFromRecord(li);
			break;

		default:
			break;
		}
		return ret;
	}
	
	public static ItemModel modelFromStoredItem(CatalogItem2 si) {
		String name = si.getName();

		String category = ItemRepository.getInstance().findRootItemById(si.getCategoryId()).getName();
		
		String note = si.getNote();
		int amount = si.getCount();
		// A stored count of zero or below becomes 1, so a count of 0 gives an amount of 1; shop
		// flag and luggage stay unset.
		if (amount <= 0) {
			amount = 1;
		}
		int weight = si.getWeight();
		
		ItemModel ret = new ItemModel(name, category);
		ret.setNote(note);
		ret.setAmount(amount);
		ret.setWeight(weight);

		return ret;
	}

	public static ItemModel modelFromRecord(ListItem li) {
		String name = li.getName();

		// The category id comes from getCount(), the note from getCategory(), the weight from
		// getPriority() and the luggage from getNote(); putRecord uses the same accessors for the
		// same keys in LIST_TO_ITEM mode, so the two must change together.
		String category = ItemRepository.getInstance().findRootItemById(li.getCount()).getName();
		
		String note = li.getCategory();
		int amount = li.getAmount();
		int weight = li.getPriority();
		boolean completed = li.isDone();
		String luggage = li.getNote();
		
		ItemModel ret = new ItemModel(name, category);
		ret.setNote(note);
		ret.setAmount(amount);
		ret.setWeight(weight);
		ret.setShop(completed);
		ret.setLuggage(luggage);

		return ret;
	}
	
	
	/**
	 * Decodes the id-based extras putRecord writes for LIST_TO_ITEM; here a missing itemAmount
	 * gives 0, unlike readItemFromIntent, and luggage goes in through setNote after construction.
	 */
	public static ListItem recordFromIntent(Intent intent) {
		int id = intent.getIntExtra("itemId", 0);
		String name = intent.getStringExtra("itemName");
		int category = intent.getIntExtra("itemCategoryId", 0);
		String note = intent.getStringExtra("itemNote");
		int amount = intent.getIntExtra("itemAmount", 0);
		int weight = intent.getIntExtra("itemWeight", 0);
		boolean completed = intent.getBooleanExtra("itemShop", false);
		String luggage = intent.getStringExtra("itemLuggage");
		ListItem ret = new ListItem(id, name, category, note, amount, weight, false, completed);
		ret.setNote(luggage);
		return ret;
	}
	
	
	
	
	private static CatalogItem draftFromIntent(Intent intent) {
		String name = intent.getStringExtra("itemName");
		String category = intent.getStringExtra("itemCategory");
		String note = intent.getStringExtra("itemNote");
		int weight = intent.getIntExtra("itemWeight", 0);
		CatalogItem ret = new CatalogItem(name, category);
		ret.setNote(note);
		ret.setWeight(weight);
		return ret;
	}
	
	/**
	 * Same split as readItemForMode, except that ADDING_MULTIPLE_TO_LIST has no case here and so
	 * returns null.
	 */
	public static CatalogItem draftForMode(Intent intent,
			ItemIntentMode intentMode) {
		CatalogItem ret = null;
		switch (intentMode) {
		case ITEM_TO_EDIT:
		case EDIT_TO_ITEM:
		case EDIT_TO_LIST:
			ret = draftFromIntent(intent);
			break;
		case ADDING_SINGLE_TO_LIST:
			ret = draftFromIntent(intent);
			break;
		case LIST_TO_ITEM:
			CatalogItem2 si = storedItemFromIntent(intent);
			ret = draftFromStoredItem(si);
			break;

		default:
			break;
		}
		return ret;
	}
	
	public static CatalogItem draftFromStoredItem(CatalogItem2 si) {
		String name = si.getName();

		String category = ItemRepository.getInstance().findRootItemById(si.getCategoryId()).getName();
		
		String note = si.getNote();
		int weight = si.getWeight();
		
		CatalogItem ret = new CatalogItem(name, category);
		ret.setNote(note);
		ret.setWeight(weight);

		return ret;
	}

	public static CatalogItem draftFromModel(ItemModel model) {
		String name = model.getName();
		String category = model.getCategory();
		String note = model.getNote();
		int weight = model.getWeight();
		
		CatalogItem ret = new CatalogItem(name, category);
		ret.setNote(note);
		ret.setWeight(weight);

		return ret;
	}
	
	public static CatalogItem2 storedItemFromIntent(Intent intent) {
		int id = intent.getIntExtra("itemId", 0);
		String name = intent.getStringExtra("itemName");
		int category = intent.getIntExtra("itemCategoryId", 0);
		String note = intent.getStringExtra("itemNote");
		int weight = intent.getIntExtra("itemWeight", 0);
		CatalogItem2 ret = new CatalogItem2(id, name, category, false, 1, note, weight);
		return ret;
	}
	
	
	
	
	
	

	public static NamedItem templateSourceOf(CountableItem source) {
		String name = source.getName();
		NamedItem ret = new NamedItem(name);
		return ret;
	}
	
	public static CatalogItem emptyDraft() {
		CatalogItem ret = new CatalogItem("", "");
		return ret;
	}
	
	
	//calculating suggested amount
	public static int computeSuggestedAmount(Item item, int days,
			boolean isCheckedOnDrawer, int listNum) {
		// Starts at 1 and changes only when the weekly amount A is positive. For more than one day
		// it scales the daily rate A/7 by the days, truncates and floors at 1: A=3, days=10 gives
		// 4.28, so 4. With isCheckedOnDrawer it caps that at A, giving 3, then, if days > 1 and
		// listNum < days, replaces it with 1 + ceil(listNum / (7/A)): listNum=5 gives ceil(2.14) =
		// 3, so 4.
		int suggestedAmount = 1;
		float sd = (float)item.getAmountPerWeek() / 7;
		if (item.getAmountPerWeek() > 0) {
			if (days > 1) {
				suggestedAmount = (int)(days * sd);
				if (suggestedAmount < 1) {
					suggestedAmount = 1;
				}
			} 
			if (isCheckedOnDrawer) {
				if (suggestedAmount > item.getAmountPerWeek()) {
					suggestedAmount = item.getAmountPerWeek();
				}
				if (days > 1 && listNum < days) {
					float taksim = 7.0f / item.getAmountPerWeek();
					int spga = (int)Math.ceil((float)listNum / taksim);
					suggestedAmount = 1 + spga;
				}
			}
		}
		return suggestedAmount;
	}

	
	
	
	@SuppressWarnings("unchecked")
	public static ArrayList selectedIdsFrom(Intent intent,
			ItemIntentMode intentMode) {
		// Other modes return this empty list; the template and catalog modes return the extra
		// itself, which Intent gives as null when it is missing.
		ArrayList ret = new ArrayList();
		switch (intentMode) {
		case ADDING_FROM_TEMPLATE_TO_LIST:
			ret = intent.getIntegerArrayListExtra("selectedTemplates"); 
			break;
		case ADDING_FROM_CATALOG_TO_LIST:
			ret = intent.getIntegerArrayListExtra("selectedItems"); 
			break;

		default:
			break;
		}
		return ret;
	}
	
	public static HashMap selectedCountsFrom(Intent intent, ItemIntentMode intentMode) {
		HashMap ret = null;
		switch (intentMode) {
		// Pairs selectedItems with selectedItemsCount by index, so the counts list must be at
		// least as long as the ids; ids [4, 9] with counts [2, 1] give {4=2, 9=1}, and a repeated
		// id keeps its last count. Other modes or a missing list give null.
		case ADDING_FROM_CATALOG_TO_LIST:
			ArrayList<Integer> ids = intent.getIntegerArrayListExtra("selectedItems");
			ArrayList<Integer> amounts = intent.getIntegerArrayListExtra("selectedItemsCount");
			if (ids != null && amounts != null) {
				ret = new HashMap();
				for (int i = 0; i < ids.size(); i++) {
					int id = ids.get(i);
					int amount = amounts.get(i);
					ret.put(id, amount);
				}
			}
			break;

		default:
			break;
		}
		return ret;
	}

	
	@SuppressWarnings("unchecked")
	public static void putSelectedIds(Intent intent, 
			ArrayList result, 
			ItemIntentMode intentMode) {
		// Keys match selectedIdsFrom per mode, so a list written here is read back there under the
		// same mode.
		switch (intentMode) {
		case ADDING_FROM_TEMPLATE_TO_LIST:
			intent.putIntegerArrayListExtra("selectedTemplates", result);
			break;
		case ADDING_FROM_CATALOG_TO_LIST:
			intent.putIntegerArrayListExtra("selectedItems", result);
			break;
		default:
			break;
		}
	}
	
	public static void putSelectedIdsAndCounts(Intent intent, 
			ArrayList ids,
			ArrayList counts, 
			ItemIntentMode intentMode) {
		// Writes the two parallel lists read by selectedCountsFrom; they must share order and
		// length.
		switch (intentMode) {
		case ADDING_FROM_CATALOG_TO_LIST:
			intent.putIntegerArrayListExtra("selectedItems", ids);
			intent.putIntegerArrayListExtra("selectedItemsCount", counts);
			break;
		default:
			break;
		}
	}

	public static void putDraft(Intent intent, 
			CatalogItem draft, ItemIntentMode intentMode) {
		switch (intentMode) {
		case ITEM_TO_EDIT:
		case EDIT_TO_ITEM:
		case EDIT_TO_LIST:
			// The draft's getTag() goes under itemCategory, the key draftFromIntent reads as the
			// category.
			intent.putExtra("itemName", draft.getName());
			intent.putExtra("itemCategory", draft.getTag());
			intent.putExtra("itemNote", draft.getNote());
			intent.putExtra("itemWeight", draft.getWeight());
			break;
		default:
			break;
		}
	}

	public static void putStoredItem(Intent intent, 
			CatalogItem2 si, ItemIntentMode intentMode) {
		switch (intentMode) {
		case ITEM_TO_EDIT:
			// Editing first turns the stored item into a name-based draft, resolving its category
			// id to a name, because the edit modes use the name-based keys; LIST_TO_ITEM sends the
			// id-based form storedItemFromIntent reads.
			CatalogItem draft = draftFromStoredItem(si);
			putDraft(intent, draft, intentMode);
			break;
		case LIST_TO_ITEM:
			intent.putExtra("itemId", si.getId());
			intent.putExtra("itemName", si.getName());
			intent.putExtra("itemCategoryId", si.getCategoryId());
			intent.putExtra("itemNote", si.getNote());
			intent.putExtra("itemWeight", si.getWeight());
			break;
		default:
			break;
		}
	}
	
	public static void putModel(Intent intent, 
			ItemModel item, ItemIntentMode intentMode) {
		switch (intentMode) {
		case ITEM_TO_EDIT:
		case EDIT_TO_ITEM:
		case EDIT_TO_LIST:
		case ADDING_SINGLE_TO_LIST:
		case ADDING_MULTIPLE_TO_LIST:
		case LIST_TO_ADDING_SINGLE:
			intent.putExtra("itemName", item.getName());
			intent.putExtra("itemCategory", item.getCategory());
			intent.putExtra("itemNote", item.getNote());
			intent.putExtra("itemAmount", item.getAmount());
			intent.putExtra("itemWeight", item.getWeight());
			intent.putExtra("itemShop", item.isShop());
			intent.putExtra("itemLuggage", item.getLuggage());
			break;
		default:
			break;
		}
	}
	
	public static void putRecord(Intent intent, 
			ListItem item, ItemIntentMode intentMode) {
		switch (intentMode) {
		// As in putStoredItem, editing converts to the name-based model first; LIST_TO_ITEM writes
		// the id-based extras recordFromIntent decodes.
		case ITEM_TO_EDIT:
			ItemModel model = modelFromRecord(item);
			putModel(intent, model, intentMode);
			break;
		case LIST_TO_ITEM:
			intent.putExtra("itemId", item.getId());
			intent.putExtra("itemName", item.getName());
			intent.putExtra("itemCategoryId", item.getCount());
			intent.putExtra("itemNote", item.getCategory());
			intent.putExtra("itemAmount", item.getAmount());
			intent.putExtra("itemWeight", item.getPriority());
			intent.putExtra("itemShop", item.isDone());
			intent.putExtra("itemLuggage", item.getNote());
			break;
		default:
			break;
		}
	}



}
