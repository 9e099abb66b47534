/*
 * Loads one table of a backup. It finds the table's CSV file among the given files and reads it as
 * UTF-8. It checks the header and each row against the column count from FileStore. It hands each
 * row to the CommandFactory method for that table and adds the result to the matching BackupFile
 * list.
 */
package app.backup.restore;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import app.backup.files.BackupFile;
import app.csv.CsvReader;
import app.csv.QuoteOption;
import app.exceptions.BackupException;
import app.files.ExportFileNames;
import app.files.FileStore;
import app.util.ErrorType;

/**
 * Reads the CSV file of one table and adds its rows, as entities, to the BackupFile. The header and
 * every row must have the table's column count.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class TableImportStep extends ImportStep {
	private final ExportFileNames type;
	private final FileStore fileStore = new FileStore();

	public TableImportStep(List files, CommandFactory commandFactory, ImportMapping mapping, ExportFileNames type) {
		super(files, commandFactory, mapping);
		this.type = type;
	}

	@Override
	public boolean execute(BackupFile backupFile) throws BackupException {
		// A missing file fails the whole step as a validation error.
		String path = BackupImporter.findFileByName(files, mapping.getHandler(type));
		if (path == null) {
			throw new BackupException("Backup files validation error", ErrorType.BACKUP_FILES_VALIDATION_ERROR);
		}

		int columns = fileStore.getColumns(type);
		CsvReader reader = null;
		try {
			reader = new CsvReader(new InputStreamReader(new FileInputStream(path), "UTF-8"), QuoteOption.NEITHER);
			String[] header = reader.readNext();
			// Only the header's field count is checked, not its names; an empty file has no header
			// and fails here.
			if (header == null || header.length != columns) {
				throw new BackupException("Backup files validation error", ErrorType.BACKUP_FILES_VALIDATION_ERROR);
			}

			String[] row;
			// Rows are added as they parse, so an error partway through leaves the earlier rows in
			// the BackupFile.
			while ((row = reader.readNext()) != null) {
				if (row.length != columns) {
					throw new BackupException("Backup files validation error", ErrorType.BACKUP_FILES_VALIDATION_ERROR);
				}
				switch (type) {
					case FILE_CATEGORIES:
						backupFile.getCategories().add(commandFactory.createImportCommand(row));
						break;
					case FILE_LISTS:
						backupFile.getLists().add(commandFactory.createSyncCommand(row));
						break;
					case FILE_ITEMS:
						backupFile.getItems().add(commandFactory.createRestoreCommand(row));
						break;
					case FILE_LIST_ITEMS:
						backupFile.getListItems().add(commandFactory.createCheckCommand(row));
						break;
					case FILE_SETTINGS:
						backupFile.getSettings().add(commandFactory.createCleanupCommand(row));
						break;
				}
			}
		} catch (IOException e) {
			// This error keeps the default GENERAL type, unlike the validation errors.
			throw new BackupException("Problem with reading backup files");
		} finally {
			// This also runs after a thrown BackupException; a failed close is ignored.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ignored) {
				}
			}
		}
		return true;
	}
}
