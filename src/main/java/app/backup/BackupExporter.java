/*
 * Turns five data sets (categories, lists, items, list items and settings) into CSV text, then
 * writes each text to a cache file through the storage manager and collects the returned paths.
 * Each export method builds a header with CsvWriter, adds one row per record and checks the header
 * against the columns FileStore declares for that file. All five exports run before any file is
 * written, so a failed export leaves no files behind. If a write throws or returns a null or empty
 * path, every recorded file is deleted and a BackupException is raised, so no partial backup is
 * left.
 */
package app.backup;

import app.exceptions.BackupException;

import app.ui.AssertHelper;
import app.ui.CsvWriter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.files.ExportFileNames;
import app.files.FileStore;

import app.data.AppRepository;
import app.repository.ItemRepository;

import app.common2.Category;
import app.common2.Item;
import app.common2.ListItem;
import app.common2.ShoppingList;
import app.common2.Setting;

import com.braverel.packteo.modules.backup.BackupFileManager;

public class BackupExporter{

	/**
	 * Writes text to cache files and returns the path of each file it writes.
	 */
	private BackupFileManager storage;
	private AppRepository database;
	private FileStore fileStore;
	/**
	 * Paths of the cache files written so far, in write order; deleteFiles uses it to roll back
	 * and exportAll returns it.
	 */
	private List<String> files;

	public BackupExporter(BackupFileManager storage) {
		this.database = AppRepository.getInstance();
		this.fileStore = new FileStore();
		this.files = new ArrayList<>();
		this.storage = storage;
	}

	/**
	 * Deletes each recorded path; the boolean result of File.delete is ignored, so a file that
	 * cannot be removed stays without any error.
	 */
	private void deleteFiles() {
		for (String path: this.files) {
			File file = new File(path);
			file.delete();
		}
	}

	/**
	 * Builds all five CSV strings first, so an exception from any export stops the method before
	 * anything touches storage. Files are then written in the order categories, lists, items, list
	 * items, settings.
	 */
	public List exportAll() throws BackupException {
		String categories = exportCategories();
		String lists = exportLists();
		String items = exportItems();
		String listItems = exportListItems();
		String settings = exportSettings();
		String categoriesPath;
		String listsPath;
		String itemsPath;
		String listItemsPath;
		String settingsPath;
		try {
			categoriesPath = this.storage.writeToCacheFile(categories, this.fileStore.getFileName(ExportFileNames.FILE_CATEGORIES));
			// Only non-null paths are recorded, so deleteFiles never builds a File from null.
			if (categoriesPath != null) {
				this.files.add(categoriesPath);
			}

			listsPath = this.storage.writeToCacheFile(lists, this.fileStore.getFileName(ExportFileNames.FILE_LISTS));
			if (listsPath != null) {
				this.files.add(listsPath);
			}

			itemsPath = this.storage.writeToCacheFile(items, this.fileStore.getFileName(ExportFileNames.FILE_ITEMS));
			if (itemsPath != null) {
				this.files.add(itemsPath);
			}

			listItemsPath = this.storage.writeToCacheFile(listItems, this.fileStore.getFileName(ExportFileNames.FILE_LIST_ITEMS));
			if (listItemsPath != null) {
				this.files.add(listItemsPath);
			}

			settingsPath = this.storage.writeToCacheFile(settings, this.fileStore.getFileName(ExportFileNames.FILE_SETTINGS));
			if (settingsPath != null) {
				this.files.add(settingsPath);
			}
		} catch (BackupException e) {
			deleteFiles();
			throw e;
		}
		// A write that returns null or an empty path without throwing also counts as a failure;
		// for example, if itemsPath is null, the categories and lists files already recorded are
		// deleted.
		if (categoriesPath == null || listsPath == null || itemsPath == null || listItemsPath == null || settingsPath == null ||
				categoriesPath.isEmpty() || listsPath.isEmpty() || itemsPath.isEmpty() || listItemsPath.isEmpty() || settingsPath.isEmpty()) {
			deleteFiles();
			throw new BackupException("Problem with saving file on SD card");
		}
		// Returns the field itself rather than a new list.
		return this.files;
	}

	/**
	 * Text fields go through addText and the other fields through addValue, and each row adds its
	 * values in header order.
	 */
	public String exportCategories() throws BackupException {
		List<Category> items = ItemRepository.getInstance().getAllItemsSorted();
		CsvWriter writer = new CsvWriter();
		writer.addColumn("id");
		writer.addColumn("name");
		writer.addColumn("added");
		writer.addColumn("order");
		writer.addColumn("hide");
		for (Category i : items) {
			CsvWriter line = new CsvWriter();
			line.addValue(i.getId());
			line.addText(i.getName());
			line.addValue(i.getAdded());
			line.addValue(i.getOrder());
			line.addValue(i.getHide());
			writer.addRow(line);
		}
		// Compares the header built here with the column list FileStore gives for this file, so
		// adding, removing or renaming a column here means changing that list to match.
		AssertHelper.check(writer.getColumns(), this.fileStore.getColumns(ExportFileNames.FILE_CATEGORIES));
		String data = writer.toString();
		// A null or empty CSV string is treated as a failed export of this table.
		if (data == null || data.isEmpty()) {
			throw new BackupException("Problem with exporting table 'Categories'");
		}
		return data;
	}

	/**
	 * Writes eight columns per item; the amountFactor column is filled from getAmountPerWeek.
	 */
	public String exportItems() throws BackupException {
		ArrayList<Item> items = this.database.getAllItems();
		CsvWriter writer = new CsvWriter();
		writer.addColumn("id");
		writer.addColumn("name");
		writer.addColumn("categoryId");
		writer.addColumn("added");
		writer.addColumn("note");
		writer.addColumn("weight");
		writer.addColumn("amountFactor");
		writer.addColumn("type");
		for (Item i : items) {
			CsvWriter line = new CsvWriter();
			line.addValue(i.getId());
			line.addText(i.getName());
			line.addValue(i.getCategory());
			line.addValue(i.getAdded());
			line.addText(i.getNote());
			line.addValue(i.getWeight());
			line.addValue(i.getAmountPerWeek());
			line.addValue(i.getType());
			writer.addRow(line);
		}
		AssertHelper.check(writer.getColumns(), this.fileStore.getColumns(ExportFileNames.FILE_ITEMS));
		String data = writer.toString();
		if (data == null || data.isEmpty()) {
			throw new BackupException("Problem with exporting table 'Items'");
		}
		return data;
	}

	/**
	 * Each row adds thirteen values whose order must match the thirteen header columns.
	 */
	public String exportListItems() throws BackupException {
		ArrayList<ListItem> items = this.database.getAllListItems();
		CsvWriter writer = new CsvWriter();
		writer.addColumn("id");
		writer.addColumn("listId");
		writer.addColumn("name");
		writer.addColumn("categoryId");
		writer.addColumn("note");
		writer.addColumn("checked");
		writer.addColumn("amount");
		writer.addColumn("weight");
		writer.addColumn("shop");
		writer.addColumn("shopChecked");
		writer.addColumn("type");
		writer.addColumn("order");
		writer.addColumn("sublist_name");
		for (ListItem i : items) {
			CsvWriter line = new CsvWriter();
			line.addValue(i.getId());
			line.addValue(i.getListId());
			line.addText(i.getName());
			line.addValue(i.getCategoryId());
			line.addText(i.getNote());
			line.addValue(i.getChecked());
			line.addValue(i.getAmount());
			line.addValue(i.getWeight());
			line.addValue(i.getShop());
			line.addValue(i.getShopChecked());
			line.addText(i.getType());
			line.addValue(i.getOrder());
			line.addText(i.getSublistName());
			writer.addRow(line);
		}
		AssertHelper.check(writer.getColumns(), this.fileStore.getColumns(ExportFileNames.FILE_LIST_ITEMS));
		String data = writer.toString();
		if (data == null || data.isEmpty()) {
			throw new BackupException("Problem with exporting table 'ListItems'");
		}
		return data;
	}

	/**
	 * Each row adds seven values, one for each header column, in the same order.
	 */
	public String exportLists() throws BackupException {
		ArrayList<ShoppingList> lists = this.database.getAllLists();
		CsvWriter writer = new CsvWriter();
		writer.addColumn("id");
		writer.addColumn("name");
		writer.addColumn("type");
		writer.addColumn("dateStart");
		writer.addColumn("dateEnd");
		writer.addColumn("added");
		writer.addColumn("sublists");
		for (ShoppingList l : lists) {
			CsvWriter line = new CsvWriter();
			line.addValue(l.getId());
			line.addText(l.getName());
			line.addText(l.getType());
			line.addText(l.getDateStart());
			line.addText(l.getDateEnd());
			line.addValue(l.getAdded());
			line.addText(l.getNote());
			writer.addRow(line);
		}
		AssertHelper.check(writer.getColumns(), this.fileStore.getColumns(ExportFileNames.FILE_LISTS));
		String data = writer.toString();
		if (data == null || data.isEmpty()) {
			throw new BackupException("Problem with exporting table 'Lists'");
		}
		return data;
	}

	/**
	 * Writes one name and value pair per setting, both through addText.
	 */
	public String exportSettings() throws BackupException {
		List<Setting> settings = this.database.getAllSettings();
		CsvWriter writer = new CsvWriter();
		writer.addColumn("name");
		writer.addColumn("value");
		for (Setting s : settings) {
			CsvWriter line = new CsvWriter();
			line.addText(s.getName());
			line.addText(s.getValue());
			writer.addRow(line);
		}
		AssertHelper.check(writer.getColumns(), this.fileStore.getColumns(ExportFileNames.FILE_SETTINGS));
		String data = writer.toString();
		if (data == null || data.isEmpty()) {
			throw new BackupException("Problem with exporting table 'Settings'");
		}
		return data;
	}

}
