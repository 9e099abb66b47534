/*
 * Creates and seeds the SQLite schema for categories, lists, items, list items, tags, item tags
 * and settings, and provides static batch inserts for those tables. SQLiteOpenHelper drives it:
 * onCreate builds the tables and then runs createTables, which seeds them inside one transaction,
 * while onUpgrade and onDowngrade hand version changes to DatabaseMigrator. Each insert method
 * maps rows through RecordMapper and writes a whole batch in its own transaction. A failing row
 * rolls back its batch and, for every table except tags, comes out as a DuplicateItemException
 * naming that row.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import exception.DuplicateItemException;
import app.common2.Category;
import app.common2.DatabaseContract;
import app.common2.DatabaseMigrator;
import app.common2.Item;
import app.common2.ItemTag;
import app.common2.ListItem;
import app.common2.Setting;
import app.common2.ShoppingList;
import app.common2.Tag;

public class DatabaseHelper extends SQLiteOpenHelper {

	private Context context;
	/**
	 * Set to the database being built at the start of onCreate and cleared at its end; it is null
	 * at all other times.
	 */
	private static SQLiteDatabase currentDatabase;

	public DatabaseHelper(Context context) {
		// Schema version 5: opening a file recorded at another version calls onUpgrade or
		// onDowngrade below.
		super(context, DatabaseContract.databaseName, null, 5);
		this.context = context;
	}

	public static void insertCategories(ArrayList<Category> categories, SQLiteDatabase db) {
		Category category = null;
		try {
			if (db != null) {
				db.beginTransaction();
				for (Category var : categories) {
					category = var;
					ContentValues values = RecordMapper.categoryToValues(category);
					// CONFLICT_IGNORE skips a row that breaks a constraint instead of failing, so
					// a repeated key does not abort the batch and only other errors reach the
					// catch.
					db.insertWithOnConflict("categories", null, values, SQLiteDatabase.CONFLICT_IGNORE);
					values.clear();
				}
				db.setTransactionSuccessful();
			}
		} catch (Exception e) {
			// Holds the row being written when the error arose; it stays null if the failure came
			// before the loop, and in that case nothing is thrown.
			if (category != null) {
				// sneakyThrow lets the checked DuplicateItemException leave a method that has no
				// throws clause.
				throw sneakyThrow(DuplicateItemException.forRecord(category, "Duplicate item"));
			}
		} finally {
			// Ending without setTransactionSuccessful rolls back every row of this batch, so a
			// batch is committed whole or not at all.
			if (db != null && db.inTransaction()) {
				db.endTransaction();
			}
		}
	}


	public static void insertItemTags(ArrayList<ItemTag> itemTags, SQLiteDatabase db) throws DuplicateItemException {
		ItemTag itemTag = null;
		try {
			if (db != null) {
				db.beginTransaction();
				for (ItemTag var : itemTags) {
					itemTag = var;
					ContentValues values = RecordMapper.itemTagToValues(itemTag);
					db.insertOrThrow("item_tag", null, values);
					values.clear();
				}
				db.setTransactionSuccessful();
			}
		} catch (Exception e) {
			if (itemTag != null) {
				// This method declares the exception and throws it directly, with both ids in the
				// message; the (item_id, tag_id) primary key makes a repeated pair fail.
				throw DuplicateItemException.withMessage("Duplicate item: itemId=" + itemTag.getItemId() + ", tagId=" + itemTag.getTagId());
			}
		} finally {
			if (db != null && db.inTransaction()) {
				db.endTransaction();
			}
		}
	}

	public static void insertItems(List items, SQLiteDatabase db, int i) {
		Item item = null;
		try {
			if (db != null) {
				db.beginTransaction();
				for (Object entry : items) {
					// If this cast fails, item keeps the previous entry, so the error is reported
					// under that item, or not thrown at all when the first entry fails.
					item = (Item) entry;
					// i reaches RecordMapper.itemToValues as given; insertAll passes -1.
					ContentValues contentValues = RecordMapper.itemToValues(item, i);
					db.insertOrThrow("items", null, contentValues);
					contentValues.clear();
				}
				db.setTransactionSuccessful();
			}
		} catch (Exception e) {
			if (item != null) {
				throw sneakyThrow(DuplicateItemException.forRecord(item, "Duplicate item"));
			}
		} finally {
			if (db != null && db.inTransaction()) {
				db.endTransaction();
			}
		}

	}

	public static void insertListItems(ArrayList<ListItem> listItems, SQLiteDatabase db) {
		ListItem listItem = null;
		try {
			if (db != null) {
				db.beginTransaction();
				for (ListItem var : listItems) {
					listItem = var;
					ContentValues values = RecordMapper.listItemToValues(listItem);
					db.insertOrThrow("list_items", null, values);
					values.clear();
				}
				db.setTransactionSuccessful();
			}
		} catch (Exception e) {
			if (listItem != null) {
				// The listId is added to the message because list_items rows are unique per item
				// name, list and item type.
				throw sneakyThrow(DuplicateItemException.forRecordWithDetail(listItem, "Duplicate item", "listId=" + listItem.getListId()));
			}
		} finally {
			if (db != null && db.inTransaction()) {
				db.endTransaction();
			}
		}
	}

	public static void insertLists(ArrayList<ShoppingList> lists, SQLiteDatabase db) {
		ShoppingList shoppingList = null;
		try {
			if (db != null) {
				db.beginTransaction();
				for (ShoppingList var : lists) {
					shoppingList = var;
					ContentValues values = RecordMapper.listToValues(shoppingList);
					db.insertOrThrow("lists", null, values);
					values.clear();
				}
				db.setTransactionSuccessful();
			}
		} catch (Exception e) {
			if (shoppingList != null) {
				throw sneakyThrow(DuplicateItemException.forRecord(shoppingList, "Duplicate item"));
			}
		} finally {
			if (db != null && db.inTransaction()) {
				db.endTransaction();
			}
		}
	}

	public static void insertSettings(ArrayList<Setting> settings, SQLiteDatabase db) {
		Setting setting = null;
		try {
			if (db != null) {
				db.beginTransaction();
				for (Setting var : settings) {
					setting = var;
					ContentValues values = RecordMapper.settingToValues(setting);
					db.insertOrThrow("settings", null, values);
					values.clear();
				}
				db.setTransactionSuccessful();
			}
		} catch (Exception e) {
			if (setting != null) {
				throw sneakyThrow(DuplicateItemException.forRecord(setting, "Duplicate item"));
			}
		} finally {
			if (db != null && db.inTransaction()) {
				db.endTransaction();
			}
		}
	}

	public static void insertTags(ArrayList<Tag> tags, SQLiteDatabase db) {
		try {
			if (db != null) {
				db.beginTransaction();
				for (Tag tag : tags) {
					ContentValues values = RecordMapper.tagToValues(tag);
					db.insertOrThrow("tags", null, values);
					values.clear();
				}
				db.setTransactionSuccessful();
			}
		} finally {
			if (db != null && db.inTransaction()) {
				db.endTransaction();
			}
		}
	}

	public void createTables(SQLiteDatabase db) {
	try {
		// One transaction covers all seeders, so their rows are committed together only if every
		// one of them completes.
		db.beginTransaction();

		CategorySeeder.seedCategories(db);
		TemplateSeeder.seedTemplates(db);
		ListSeeder.seedLists(db);
		TemplateItemSeeder.seedAllTemplates(db);
		ItemIdSeeder.seedItemIds(db);
		ItemTagSeeder.seedItemTags(db);
		SettingsSeeder.seedSettings(db);
		db.setTransactionSuccessful();
	} catch (Exception e) {
		// Exceptions are caught and not rethrown, so onCreate returns normally even when seeding
		// fails.
		if ( e instanceof DuplicateItemException) {
			((DuplicateItemException)e).getMessage();
		}
	}finally {
		if(db != null && db.inTransaction()) {
			db.endTransaction();
		}
	}
	}


	/**
	 * Each batch commits in its own transaction in this order, so a failure in a later batch
	 * leaves earlier ones written unless the caller holds an enclosing transaction. Tags and item
	 * tags are not inserted here.
	 */
	public void insertAll(SQLiteDatabase db, ArrayList<Category> categories, ArrayList<ShoppingList> lists, ArrayList<Item> items, ArrayList<ListItem> listItems, ArrayList<Setting> settings) {
		insertCategories(categories, db);
		insertLists(lists, db);
		insertItems(items, db, -1);
		insertListItems(listItems, db);
		insertSettings(settings, db);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		currentDatabase = db;

		db.execSQL("CREATE TABLE categories( "
				+ "cat_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "cat_name TEXT,added INTEGER DEFAULT 0,list_order INTEGER DEFAULT 0,hide INTEGER DEFAULT 0);");
		// UNIQUE(list_name, list_type) allows each name once per list type, so insertOrThrow fails
		// on a repeat within the same type.
		db.execSQL("CREATE TABLE lists("
				+ " list_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "list_name TEXT "
				+ ",list_type TEXT template"
				+ ",date_start TEXT DEFAULT ''"
				+ ",date_end TEXT DEFAULT ''"
				+ ",added INTEGER DEFAULT 0"
				+ ",sublists TEXT DEFAULT ''"
				+ ",UNIQUE("
				+ "list_name,list_type"
				+")"
				+ ");");
		// UNIQUE(item_name, type) rejects a second item with the same name and type.
		db.execSQL("CREATE TABLE items( "
				+ "item_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "item_name TEXT,item_cat_id INTEGER DEFAULT 0"
				+ ",added INTEGER DEFAULT 0"
				+ ",note TEXT DEFAULT ''"
				+ ",weight INTEGER DEFAULT 0"
				+ ",amount_factor INTEGER DEFAULT 0"
				+ ",type INTEGER DEFAULT 1"
				+ ","
				+ "UNIQUE(" + "item_name,type"
				+ ")"
				+ ");");
		// UNIQUE(item_name, list_id, item_type) allows an item once per list and item type; amount
		// defaults to 1.
		db.execSQL("CREATE TABLE list_items( "
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "list_id INTEGER,sublist_name TEXT"
				+ ",item_name TEXT"
				+ ",cat_id INTEGER DEFAULT 0"
				+ ",note TEXT DEFAULT ''"
				+ ",selected INTEGER DEFAULT 0"
				+ ",amount INTEGER DEFAULT 1"
				+ ",weight INTEGER DEFAULT 0"
				+ ",shop INTEGER DEFAULT 0"
				+ ",shop_selected INTEGER DEFAULT 0"
				+ ",item_type TEXT DEFAULT bag"
				+ ",list_order INTEGER DEFAULT 0"
				+ ",UNIQUE("
				+ "item_name,list_id,item_type"
				+")"
				+ ");");

		db.execSQL("CREATE TABLE tags( "
				+ "tag_id INTEGER PRIMARY KEY AUTOINCREMENT,tag_name TEXT);");

		// The composite primary key stores each item/tag pair only once.
		db.execSQL("CREATE TABLE item_tag( "
				+ "item_id INTEGER,tag_id INTEGER,PRIMARY KEY(item_id,tag_id));");

		// setting_name is the primary key, so each setting exists only once.
		db.execSQL("CREATE TABLE settings( "
				+ "setting_name TEXT,setting_value TEXT,PRIMARY KEY(setting_name));");

		// Seeding runs only after every table exists, on the same db handle.
		createTables(db);
		currentDatabase = null;
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Downgrades reuse the upgrade path, so DatabaseMigrator receives an oldVersion greater
		// than newVersion.
		onUpgrade(db,oldVersion,newVersion);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			DatabaseMigrator.upgrade(context, db, oldVersion, newVersion);
		} catch (IOException ioException) {
			// An IOException from the migrator is dropped, and SQLiteOpenHelper then records
			// newVersion as it would after a completed upgrade.
			return;
		}
	}

	public void runMigrations(SQLiteDatabase db) {

		DatabaseMigrator.recreateTables(db,this);
	}

	// Rethrows any throwable without declaring it, so checked exceptions pass through unchanged.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked and erased at runtime, so the original exception object is thrown
		// as it is; the RuntimeException return type only lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}

}
