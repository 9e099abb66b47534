/*
 * Turns one backup CSV row into a Category, Item, ShoppingList, Setting or ListItem by fixed
 * column positions, then runs the matching Validator check. TableImportStep picks the method by
 * table and has already checked the column count, so every index read here exists. A number that
 * does not parse and a failed check both end as a BackupException of type
 * BACKUP_FILES_VALIDATION_ERROR, which ends that import step.
 */
package app.backup.restore;

import app.common2.Category;
import app.common2.Item;
import app.common2.ListItem;
import app.common2.Setting;
import app.common2.ShoppingList;
import app.common2.Validator;
import app.exceptions.BackupException;
import app.util.ErrorType;
import app.validation.ValidationException;

/**
 * Builds one entity from one CSV row, in the column order BackupExporter writes, and checks it with
 * Validator. A row that does not parse or fails the check is a validation error of the backup.
 */
public class CsvCommandFactory implements CommandFactory {

	// id,name,added,order,hide
	public Category createImportCommand(String[] row) throws BackupException {
		Category category = new Category(toInt(row[0]), row[1], toInt(row[2]), toInt(row[3]), toInt(row[4]));
		try {
			Validator.validateCategory(category);
		} catch (ValidationException e) {
			throw validationError(e);
		}
		return category;
	}

	// id,name,categoryId,added,note,weight,amountFactor,type
	public Item createRestoreCommand(String[] row) throws BackupException {
		// The constructor takes amountFactor (column 6) before note (column 4), so the columns are
		// read out of file order and must stay in this order.
		Item item = new Item(toInt(row[0]), row[1], toInt(row[2]), toInt(row[3]), toInt(row[6]), row[4], toInt(row[5]), toInt(row[7]));
		try {
			Validator.validateItem(item);
		} catch (ValidationException e) {
			throw validationError(e);
		}
		return item;
	}

	// id,name,type,dateStart,dateEnd,added,sublists
	public ShoppingList createSyncCommand(String[] row) throws BackupException {
		ShoppingList list = new ShoppingList(toInt(row[0]), row[1], row[2], row[3], row[4], toInt(row[5]));
		// Column 6 reaches the list through setNote, not the constructor.
		list.setNote(row[6]);
		try {
			Validator.validateShoppingList(list);
		} catch (ValidationException e) {
			throw validationError(e);
		}
		return list;
	}

	// name,value
	public Setting createCleanupCommand(String[] row) throws BackupException {
		Setting setting = new Setting(row[0], row[1]);
		try {
			Validator.validateSetting(setting);
		} catch (ValidationException e) {
			throw validationError(e);
		}
		return setting;
	}

	// id,listId,name,categoryId,note,checked,amount,weight,shop,shopChecked,type,order,sublist_name
	public ListItem createCheckCommand(String[] row) throws BackupException {
		// Columns 6, 7 and 5 are passed in that order, as the constructor expects them.
		ListItem listItem = new ListItem(toInt(row[0]), toInt(row[1]), row[2], toInt(row[3]), row[4],
				toInt(row[6]), toInt(row[7]), toInt(row[5]), toInt(row[8]), toInt(row[9]), row[10], toInt(row[11]));
		listItem.setSublistName(row[12]);
		try {
			Validator.validateListItem(listItem);
		} catch (ValidationException e) {
			throw validationError(e);
		}
		return listItem;
	}

	/**
	 * Non-numeric text, an empty field or null becomes a validation error: "12" gives 12, while ""
	 * or "1.5" throws.
	 */
	private static int toInt(String value) throws BackupException {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			throw new BackupException("Backup files validation error", ErrorType.BACKUP_FILES_VALIDATION_ERROR);
		}
	}

	private static BackupException validationError(ValidationException e) {
		return new BackupException(e.getMessage(), ErrorType.BACKUP_FILES_VALIDATION_ERROR);
	}
}
