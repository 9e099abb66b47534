/*
 * Holds the four values read from info.json; isValid needs a non-empty app version and an app code
 * and db version of at least 1, and leaves the date unchecked.
 */
package app.backup.restore;

public class BackupInfo {
	private String appVersion;
	private int appCode;
	private int dbVersion;
	private String date;
	
	public BackupInfo(String appVersion, int appCode, int dbVersion, String date) {
		this.appVersion = appVersion;
		this.appCode = appCode;
		this.dbVersion = dbVersion;
		this.date = date;
	}

	public int getAppCode() {
		return this.appCode;
	}
	
	public boolean isValid(){
		if(appVersion == null || appVersion.isEmpty()){
			return false;
		}
		
		if(appCode < 1){
			return false;
		}
		
		if(dbVersion < 1){
			return false;
		}
		
		return true;
	}
	
}
