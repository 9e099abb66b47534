package store;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.braverel.packteo.App;
import com.braverel.packteo.modules.backup.BackupFileManager;

import app.backup.BackupExporter;
import app.backup.files.BackupFile;
import app.backup.restore.BackupImporter;
import app.backup.restore.BackupInfo;
import app.backup.restore.CsvCommandFactory;
import app.backup.restore.ImportMapping;
import app.backup.restore.TableImportStep;
import app.data.DataInserter;
import app.data.ListDatabase;
import app.exceptions.BackupException;
import app.files.ExportFileNames;
import app.files.FileStore;
import app.ui.DateUtils;

/**
 * Backup store of both backup pages. run writes the five table CSVs and info.json into the cache,
 * applyChanges packs them into a zip (in the backup folder, or in the cache for Google Drive),
 * reset deletes the cache files, finish deletes that zip again and cleanup keeps the five newest
 * backups. importFile replaces the data with a backup's.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DriveBackupStore extends BackupImporter {
	private static final String APP_VERSION = "1.2.1.41";
	private static final int APP_CODE = 41;
	// schema version of DatabaseHelper
	private static final int DB_VERSION = 5;
	private static final String INFO_FILE_NAME = "info.json";
	private static final int MAX_BACKUPS = 5;

	private List files = new ArrayList();
	private String archivePath;

	public DriveBackupStore(BackupFileManager backupContext) {
		super(backupContext);
		// Backups written by this version; older codes than this one are not supported.
		this.versionMappings = new ArrayList();
		this.versionMappings.add(new AbstractMap.SimpleEntry(APP_CODE, createMapping(APP_CODE)));
	}

	private static ImportMapping createMapping(int version) {
		FileStore fileStore = new FileStore();
		Map handlers = new HashMap();
		Map indexes = new HashMap();
		for (ExportFileNames type : ExportFileNames.values()) {
			handlers.put(type, fileStore.getFileName(type));
			indexes.put(fileStore.getFileName(type), type.ordinal());
		}

		ImportMapping mapping = new ImportMapping(version);
		mapping.setHandlersByType(handlers);
		mapping.setIndexByName(indexes);
		// the five CSV files and info.json
		mapping.setFileCount(ExportFileNames.values().length + 1);
		mapping.setDbVersion(DB_VERSION);
		return mapping;
	}

	/**
	 * Backups in the backup folder, newest first: the key is the date shown, the value the file
	 * name. Names without a date (the temp archive) are left out.
	 */
	@Override
	public Map getResult() {
		Map names = new LinkedHashMap();
		File[] backups = backupContext.listBackupFiles(backupContext.getBackupDir());
		if (backups != null) {
			for (File backup : backups) {
				names.put(backup.getName(), backup.getName());
			}
		}
		return byDate(names);
	}

	/**
	 * names maps backup file names to values; the result maps the date shown to the value, newest
	 * first. Names without a date are left out. The Google Drive page lists its backups with it too.
	 */
	public static Map byDate(Map names) {
		List entries = new ArrayList();
		for (Object o : names.entrySet()) {
			Map.Entry name = (Map.Entry) o;
			try {
				entries.add(new AbstractMap.SimpleEntry(parseBackupDate((String) name.getKey()), name.getValue()));
			} catch (BackupException ignored) {
			}
		}
		sortByDate(entries);

		Map result = new LinkedHashMap();
		for (Object o : entries) {
			Map.Entry entry = (Map.Entry) o;
			result.put(entry.getKey(), entry.getValue());
		}
		return result;
	}

	@Override
	public void run() throws BackupException {
		reset();
		files.addAll(new BackupExporter(backupContext).exportAll());
		files.add(backupContext.writeToCacheFile(createInfo(), INFO_FILE_NAME));
	}

	private String createInfo() throws BackupException {
		try {
			JSONObject info = new JSONObject();
			info.put("appVersion", APP_VERSION);
			info.put("appCode", APP_CODE);
			info.put("dbVersion", DB_VERSION);
			info.put("date", DateUtils.formatDate(DateUtils.now(), "dd MMM yyyy HH:mm:ss"));
			return info.toString();
		} catch (JSONException e) {
			throw new BackupException(e, "Problem with writing info file");
		}
	}

	/**
	 * Packs the files of run into a new timestamped zip. forceImport is false at every caller and
	 * changes nothing here.
	 */
	@Override
	public boolean applyChanges(boolean forceImport) throws BackupException {
		if (files.isEmpty()) {
			return false;
		}
		archivePath = backupContext.compressBackups(files, backupContext.buildBackupName(false, true));
		return archivePath != null;
	}

	/**
	 * The zip written by the last applyChanges, or null.
	 */
	public String getArchivePath() {
		return archivePath;
	}

	@Override
	public void reset() {
		for (Object o : files) {
			new File((String) o).delete();
		}
		files = new ArrayList();
		backupContext.deleteTempFiles();
	}

	@Override
	public void finish() {
		if (archivePath != null) {
			new File(archivePath).delete();
			archivePath = null;
		}
	}

	@Override
	public void cleanup() {
		Iterator it = getResult().values().iterator();
		for (int index = 0; it.hasNext(); index++) {
			String name = (String) it.next();
			if (index >= MAX_BACKUPS) {
				new File(backupContext.getBackupPath(name)).delete();
			}
		}
	}

	/**
	 * Unpacks the zip at name, checks it, reads the five tables into importFile and then replaces
	 * the stored data with them in one transaction.
	 */
	@Override
	public boolean importFile(String name, BackupFile importFile) throws BackupException {
		reset();
		List extracted = backupContext.decompressBackup(name);
		files.addAll(extracted);

		BackupInfo info = readInfo(extracted);
		validateBackup(extracted, info);
		ImportMapping mapping = getMappingForVersion(info.getAppCode());

		CsvCommandFactory commandFactory = new CsvCommandFactory();
		for (ExportFileNames type : ExportFileNames.values()) {
			if (!new TableImportStep(extracted, commandFactory, mapping, type).execute(importFile)) {
				return false;
			}
		}

		try {
			return new DataInserter(new ListDatabase(App.getInstance())).insertAll(importFile.getCategories(),
					importFile.getLists(), importFile.getItems(), importFile.getListItems(), importFile.getSettings());
		} catch (RuntimeException e) {
			throw new BackupException(e, "Problem with importing backup data");
		}
	}
}
