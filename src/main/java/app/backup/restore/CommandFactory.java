/*
 * Declares five factory methods that each build one domain object (category, item, shopping list,
 * setting or list item) from an array of text lines, signalling bad input with BackupException.
 */
package app.backup.restore;

import app.common2.Category;
import app.common2.Item;
import app.common2.ListItem;
import app.common2.Setting;
import app.common2.ShoppingList;
import app.exceptions.BackupException;

public interface CommandFactory {

	public Category createImportCommand(String[] eventsData) throws BackupException;

	public Item createRestoreCommand(String[] aLines) throws BackupException;

	public ShoppingList createSyncCommand(String[] sLines) throws BackupException;

	public Setting createCleanupCommand(String[] dLines) throws BackupException;

	public ListItem createCheckCommand(String[] xLines) throws BackupException;
	
}
