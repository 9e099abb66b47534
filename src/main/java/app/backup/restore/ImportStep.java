/*
 * Base for one import stage: it keeps the file list, command factory and version mapping it is
 * built with, and execute handles one backup file, returning a success flag.
 */
package app.backup.restore;

import java.util.List;

import app.backup.files.BackupFile;
import app.exceptions.BackupException;

public abstract class ImportStep {
	protected List files;
	protected CommandFactory commandFactory;
	protected ImportReporter reporter;
	protected ImportMapping mapping;
	
	public ImportStep(List files, CommandFactory commandFactory, ImportMapping mapping) {
		this.files = files;
		this.commandFactory = commandFactory;
		this.mapping = mapping;
	}

	public abstract boolean execute(BackupFile backupFile) throws BackupException;
}
