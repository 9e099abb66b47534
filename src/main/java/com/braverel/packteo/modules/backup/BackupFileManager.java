/*
 * Places backup archives and their working files on device storage, and moves files into and out
 * of zip form. Callers build a name with buildBackupName and zip files with compressBackups. With
 * the LOCAL target the archive goes into the app's backup directory; with REMOTE it goes into the
 * cache directory. A chosen archive is later unpacked into the cache with decompressBackup. The
 * StorageLocation and BackupTarget passed to the constructor stay fixed for the instance and steer
 * every directory choice. importBackups copies matching archives from a shared public folder into
 * the app's own backup directory, and isBackupFileName is the name test used both when listing and
 * when unpacking.
 */
package com.braverel.packteo.modules.backup;

import android.content.Context;
import android.os.Environment;

import app.exceptions.BackupException;

import com.braverel.packteo.App;

import ui.ArchiveUtil;
import app.ui.DateUtils;
import app.ui.RegexUtil;

import app.util.ErrorType;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BackupFileManager {
    private Context context = null;

    private StorageLocation location;
    private BackupTarget target;

    /**
     * Paths deleted by deleteTempFiles; they are held as raw objects and cast to String at
     * deletion time.
     */
    private List tempFiles = null;

    public BackupFileManager(Context context, StorageLocation storageLocation, BackupTarget backupTarget) {
        this.context = context;
        this.location = storageLocation;
        this.target = backupTarget;

        tempFiles = new ArrayList();
    }

    /**
     * Both enum cases resolve to the external storage directory path; INTERNAL simply keeps the
     * value assigned before the switch.
     */
    private String getStorageRoot() {
        String result = Environment.getExternalStorageDirectory().getPath();

        switch (location) {
            case INTERNAL:
                break;
            case EXTERNAL:
                result = Environment.getExternalStorageDirectory().getPath();
                break;
        }

        return result;
    }

    /**
     * As in getStorageRoot, both cases give the same path: the root of the app-specific external
     * files directory, since getExternalFilesDir gets null rather than a type subfolder.
     */
    private String getAppFilesRoot() {
        String result = context.getExternalFilesDir(null).getAbsolutePath();

        switch (location) {
            case INTERNAL:
                break;
            case EXTERNAL:
                result = context.getExternalFilesDir(null).getAbsolutePath();
                break;
        }

        return result;
    }

    /**
     * Needed before a LOCAL compress. It fails with SD_CARD_IS_NOT_MOUNTED before touching the
     * file system, then creates the backup directory and any missing parents.
     */
    private String ensureLocalBackupDir() throws BackupException {
        if (!isStorageMounted()) {
            throw new BackupException("External storage is not mounted", ErrorType.SD_CARD_IS_NOT_MOUNTED);
        }

        // directory path
        String dirPath = getBackupDir();

        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        // The result of mkdirs is not read, so existence is checked again to turn a failed
        // creation into a BackupException.
        if (!dirFile.exists()) {
            throw new BackupException("Problem with creating backup directory");
        }

        return dirPath;
    }

    /**
     * Deletes each non-null, non-empty path and ignores delete failures, then starts a fresh empty
     * list so a second call deletes nothing.
     */
    public void deleteTempFiles() {
        for (Object o : tempFiles) {
            String path = (String) o;

            if (path != null && !path.isEmpty()) {
                File f = new File(path);
                f.delete();
            }
        }

        tempFiles = new ArrayList();
    }

    /**
     * With replaceExisting false and zipLabelled true, the name is the fixed prefix, a hyphen, an
     * eight-digit date and six-digit time stamp, then ".zip". With replaceExisting true the stamp
     * is left out, so every run produces the same name.
     */
    public String buildBackupName(boolean replaceExisting, boolean zipLabelled) {
        // backup file name
        String result = "packteo-backup";

        // append timestamp
        if (!replaceExisting) {
            result += "-" + DateUtils.formatDate(DateUtils.now(), "yyyyMMdd-HHmmss");
        }

        if (zipLabelled) {
            result += ".zip";
        }

        return result;
    }

    /**
     * Creates an empty file in the directory chosen by getCacheDirPath and returns it; an
     * IOException removes any partial file and is rethrown as BackupException.
     */
    public File createCsvFile(String tmFileName) throws BackupException {
        String dirPath = getCacheDirPath();
        File newFile = new File(dirPath, tmFileName);

        String filePath = "";

        try {
            // create file
            newFile.createNewFile();

            filePath = newFile.getPath();
        } catch (IOException ioe) {
            newFile.delete();

            throw new BackupException("Problem with writing to CSV file");
        }

        if (filePath == null) {
            throw new BackupException("Problem with writing to CSV file");
        }

        return newFile;
    }

    /**
     * Same creation as createCsvFile, but it also writes the text and returns the path string; a
     * failure in either step deletes the file.
     */
    public String writeToCacheFile(final String text, final String fileName) throws BackupException {
        String dirPath = getCacheDirPath();
        File newFile = new File(dirPath, fileName);

        String filePath = "";

        try {
            // create file
            newFile.createNewFile();

            // write content
            ArchiveUtil.writeText(text, newFile);

            filePath = newFile.getPath();
        } catch (IOException ioe) {
            newFile.delete();

            throw new BackupException("Problem with writing to CSV file");
        }

        if (filePath == null) {
            throw new BackupException("Problem with writing to CSV file");
        }

        return filePath;
    }

    public String getTempArchiveName() {
        return "packteo-backup-tmp" + ".zip";
    }

    public String getBackupPath(String backupName) {
        String dir = getBackupDir();

        return dir + File.separator + backupName;
    }

    /**
     * Returns null when the folder does not exist, otherwise the entries whose names pass
     * isBackupFileName; File.listFiles can itself return null, so callers must check.
     */
    public File[] listBackupFiles(final String searchPath) {
        File folder = new File(searchPath);
        if (!folder.exists()) {
            return null;
        }

        File[] files = folder.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File file, String s) {
                String searchandName = s;
                if (BackupFileManager.this.isBackupFileName(searchandName)) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        return files;
    }

    /**
     * Shared folder under the storage root, outside the app's own files directory; here it is read
     * only as the import source.
     */
    public String getPublicBackupDir() {
        String backupDir = getStorageRoot() + File.separator + "PackTeo" + File.separator + "backup";

        return backupDir;
    }

    /**
     * App-specific backup directory: where LOCAL archives are written and where imported archives
     * land.
     */
    public String getBackupDir() {
        String backupDir = getAppFilesRoot() + File.separator + "backup";

        return backupDir;
    }

    /**
     * Uses the external cache only when storage is mounted and the location is EXTERNAL; every
     * other case falls back to the internal cache of the App instance.
     */
    public String getCacheDirPath() {
        String result;

        if (isStorageMounted() && location == StorageLocation.EXTERNAL) {
            result = App.getInstance().getExternalCacheDir().getPath();
        } else {
            result = App.getInstance().getCacheDir().getPath();
        }

        return result;
    }

    public boolean isStorageMounted() {
        boolean result = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        return result;
    }

    /**
     * Copies files only on the call that creates the app backup directory. If the directory
     * already exists, importFiles stays false and nothing is copied, so deleting that directory
     * makes the next call import again. Returns quietly when the public folder is missing or holds
     * no matching archives.
     */
    public void importBackups() throws BackupException, IOException {
        String backupDirPath = getPublicBackupDir();
        String archiveDirPath = getBackupDir();
        boolean importFiles = false;

        File archiveDir = new File(archiveDirPath);

        if (!archiveDir.exists()) {
            // create backup dir
            archiveDir.mkdirs();

            if (!archiveDir.exists()) {
                throw new BackupException("Problem with creating backup directory");
            }

            importFiles = true;
        }


        if (importFiles) {
            // import files from public directory
            File[] srcFiles = listBackupFiles(backupDirPath);

            if (srcFiles == null || srcFiles.length <= 0) {
                return;
            }

            for (int sfIndex = 0; sfIndex < srcFiles.length; sfIndex++) {
                File file = srcFiles[sfIndex];

                ArchiveUtil.copyFileTo(file, archiveDirPath);
            }
        }
    }

    /**
     * Rejects a path that does not exist or whose file name fails isBackupFileName. Otherwise it
     * unzips into the cache directory and returns the list from ArchiveUtil.unzip.
     */
    public ArrayList decompressBackup(String zipFilePath) throws BackupException {
        String destDir = getCacheDirPath();

        File zipFile = new File(zipFilePath);

        if (!zipFile.exists() || !isBackupFileName(zipFile.getName())) {
            throw new BackupException("Backup file does not exist");
        }

        ArrayList newFiles;

        try {
            newFiles = ArchiveUtil.unzip(zipFilePath, destDir);
        } catch (IOException ioex) {
            throw new BackupException("Problem with decompressing backup files");
        }

        return newFiles;

    }

    /**
     * A null name yields false. The pattern accepts the stamped shape built by buildBackupName
     * (eight digits, hyphen, six digits) and the fixed name from getTempArchiveName.
     */
    public boolean isBackupFileName(String filename) {
        boolean result = false;

        if (filename != null) {
            result = RegexUtil.matches("(packteo-backup-[\\d]{8}-[\\d]{6}|packteo-backup-tmp).zip", filename);
        }

        return result;
    }

    /**
     * LOCAL writes into the backup directory, creating it first; REMOTE writes into the cache
     * directory. Returns the full archive path.
     */
    public String compressBackups(List files, String backupFileName) throws BackupException {
        String destDir = null;

        if (target == BackupTarget.LOCAL) {
            destDir = ensureLocalBackupDir();
        } else if (target == BackupTarget.REMOTE) {
            destDir = getCacheDirPath();
        }

        String destPath = destDir + File.separator + backupFileName;
        try {
            ArchiveUtil.zip(files, destPath);
        } catch (IOException ex) {
            // Removes a partly written archive so a failed run leaves nothing at destPath.
            if (destPath != null && !destPath.isEmpty()) {
                File file = new File(destPath);
                file.delete();
            }

            throw new BackupException("Problem with compressing backup files");
        }

        return destPath;
    }


    /**
     * Decides between external and internal cache in getCacheDirPath; the storage and files roots
     * give the same path for both values.
     */
    public enum StorageLocation {
        EXTERNAL,
        INTERNAL
    }

    /**
     * LOCAL keeps archives in the app backup directory; REMOTE stages them in the cache.
     */
    public enum BackupTarget {
        LOCAL,
        REMOTE
    }
}
