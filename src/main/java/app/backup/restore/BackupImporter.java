/*
 * Base for restoring a backup: it reads and checks the backup's info.json, then picks the import
 * settings for the backup's app code. The import work itself is left to subclasses through the
 * abstract lifecycle methods. readInfo locates info.json in the extracted file list and parses it.
 * validateBackup then needs that info, a non-empty list and a filled versionMappings.
 */
package app.backup.restore;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.backup.files.BackupFile;
import app.exceptions.BackupException;
import app.errors.DateParseException;
import app.ui.DateUtils;
import app.ui.FileUtils;
import app.util.ErrorType;
import com.braverel.packteo.modules.backup.BackupFileManager;

@SuppressWarnings("rawtypes")
public abstract class BackupImporter {
	/**
	 * Entries with Integer app-code keys and ImportMapping values; getMappingForVersion expects
	 * ascending keys.
	 */
	public List versionMappings;
	public BackupFileManager backupContext;

	public BackupImporter(BackupFileManager backupContext) {
		this.backupContext = backupContext;
	}
	
	/**
	 * Returns the original string of the first entry whose normalized form equals fileName, or
	 * null; fileName itself is not normalized, so it must already be in normalized form.
	 */
	public static String findFileByName(List files, String fileName){
		Iterator it = files.iterator();
		while(it.hasNext()){
			String cur = (String) it.next();
			String currentName = FileUtils.normalizeName(cur);
			if (currentName.equals(fileName)){
				return cur;
			}
		}

		return null;
	}
	
	public abstract void reset();
	public abstract void run() throws BackupException;
	public abstract void cleanup();

	/**
	 * A read failure and a missing JSON key both end in the same BackupException, without the
	 * cause.
	 */
	private BackupInfo parseInfo(String phisicalPath) throws BackupException {

		String infoFileStr;
		try {
			infoFileStr = FileUtils.readFile(phisicalPath);

			JSONObject o = new JSONObject(infoFileStr);
			String appVersion = (String)o.get("appVersion");
			int appCode = (Integer)o.get("appCode");
			int dbVersion = (Integer)o.get("dbVersion");
			String date = (String)o.get("date");
			
			BackupInfo info = new BackupInfo(appVersion, appCode, dbVersion, date);
			return info;
			
		} catch (IOException e) {
			throw new BackupException("Problem with reading info file");
		} catch (JSONException e) {
			throw new BackupException("Problem with reading info file");
		} 
	}
	
	/**
	 * Strips the prefix and every ".zip" occurrence, then reformats the remainder; an unparsable
	 * name raises BackupException carrying the parse error.
	 */
	public static String parseBackupDate(String backupName) throws BackupException {
		String wDate = backupName.replace("packteo-backup-", "");
		wDate = wDate.replace(".zip", "");

		try {
			String result = DateUtils.reformatDate(wDate, "dd MMM yyyy HH:mm:ss", "yyyyMMdd-HHmmss");
			return result;
		} catch (DateParseException e) {
			throw new BackupException(e, "Backup file name invalid");
		}
	}
	
	// Sorts entries by their date keys, newest first
	public static void sortByDate(List entries) {
		Collections.sort(entries, new Comparator() {
			 public int compare(Object o1, Object o2) {
				 Map.Entry e1 = (Map.Entry) o1;
				 Map.Entry e2 = (Map.Entry) o2;
				 
				  return this.compareEntries(e1, e2);
			  }

			public int compareEntries(Map.Entry e1, Map.Entry e2) {
				  int result = 0;

				  try {
					String key1 = (String) e1.getKey();
					String key2 = (String) e2.getKey();
					
					Date date1 = DateUtils.parseDate(key1, "dd MMM yyyy HH:mm:ss");
					Date date2 = DateUtils.parseDate(key2, "dd MMM yyyy HH:mm:ss");
					
					// Swapped operands put later dates first; a key that fails to parse makes the
					// pair compare equal.
					result = date2.compareTo(date1);
				} catch (DateParseException e) {
					// noop
				}
				  
				 return result;
			 }
		});
	}

	public abstract boolean applyChanges(boolean forceImport) throws BackupException;
	
	protected BackupInfo readInfo(List files) throws BackupException {
		String infoPath = findFileByName(files, "info.json");

		// An empty path counts as missing too.
		if (infoPath == null || infoPath.isEmpty()){
			throw new BackupException("Missing info file");
		} 

		BackupInfo info = parseInfo(infoPath);

		return info;
	}
	
	public ImportMapping getMappingForVersion(int appVersion) throws BackupException{
		ImportMapping result = null;
		
		Iterator entryIterator = this.versionMappings.iterator();
		while(entryIterator.hasNext()){
			Map.Entry entry = (Map.Entry) entryIterator.next();
			Integer version = (Integer) entry.getKey();

			if (appVersion == version.intValue()) {
				result = (ImportMapping)entry.getValue();
				break;
			}
			else if (appVersion > version.intValue()) {
				result = (ImportMapping)entry.getValue();
			}
			else if (appVersion < version.intValue()) {
				break;
			}
		}

		// Reached when appVersion is below the first key or the list is empty.
		if (result == null) {
			throw new BackupException("Import from this version is not supported", ErrorType.IMPORT_FROM_THIS_VERSION_NOT_SUPPORTED);
		}
		
		return result;
	}
	
	protected boolean validateBackup(List files, BackupInfo info) throws BackupException {
		if (files == null || files.isEmpty()) {
			throw new BackupException("Problem with decompressing backup files", ErrorType.BACKUP_FILES_VALIDATION_ERROR);
		}

		if (info == null || !info.isValid()){
			throw new BackupException("Info file validation failed", ErrorType.BACKUP_FILES_VALIDATION_ERROR);
		}
		
		int appCode = info.getAppCode();
		// This lookup runs before the cap below, so a code under every mapped version fails here
		// first.
		int expectedFileCount = getMappingForVersion(appCode).getFileCount();
		
		// Codes above 41 are rejected even when a mapping covers them.
		if (appCode > 41) {
			throw new BackupException("Import from this version is not supported", ErrorType.IMPORT_FROM_THIS_VERSION_NOT_SUPPORTED);
		}
		
		// Extra and missing files both fail.
		if(files.size() != expectedFileCount){
			throw new BackupException("Backup files validation error", ErrorType.BACKUP_FILES_VALIDATION_ERROR);
		}
		
		return true;
	}
	
	public abstract Map getResult();
	public abstract boolean importFile(String name, BackupFile importFile) throws BackupException;
	public abstract void finish();

}
