/*
 * Holds one version's import settings as looked up by BackupImporter: the exact file count a
 * backup must have, an index per normalized file name and a handler name per export file type. The
 * maps start empty and are replaced through the setters.
 */
package app.backup.restore;

import java.util.HashMap;
import java.util.Map;

import app.files.ExportFileNames;
import app.ui.FileUtils;

/**
 * This class maps import handlers with file types
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ImportMapping {
	private int expectedFileCount;
	private int dbVersion;
	private Map indexByName = new HashMap();
	private Map handlersByType = new HashMap();
	private int version;

	public ImportMapping(int version) {
		this.version = version;
	}

	// The name is normalized before lookup; an unknown name yields -1.
	public int getIndex(String fileName) {
		String normName = FileUtils.normalizeName(fileName);
		
		Integer result = (Integer) indexByName.get(normName);
		if (result != null) {
			return result.intValue();
		} else {
			return -1;
		}
	}

	public final String getHandler(ExportFileNames type) {
		return (String) handlersByType.get(type);
	}

	public int getFileCount() {
		return expectedFileCount;
	}
	
	public int getVersion() {
		return version;
	}

	public void setFileCount(int n) {
		this.expectedFileCount = n;
	}

	public void setIndexByName(Map map) {
		this.indexByName = map;
	}

	public void setHandlersByType(Map map) {
		this.handlersByType = map;
	}

	public void setDbVersion(int version) {
		this.dbVersion = version;
	}
}
