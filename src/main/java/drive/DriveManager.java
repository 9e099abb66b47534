package drive;

import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Backup files in the app data folder of the signed-in account's Google Drive. Every call goes
 * over the network, so it must not run on the main thread.
 */
public class DriveManager {
    /** System property that points the Drive client at another server; unset, it is Google's. */
    public static final String ROOT_URL_PROPERTY = "drive.rootUrl";

    private static final String APP_DATA_FOLDER = "appDataFolder";
    private static final String ZIP_MIME_TYPE = "application/zip";

    private final Drive driveService;

    public DriveManager(Drive driveService) {
        this.driveService = driveService;
    }

    /**
     * The root URL the Drive client is built with.
     */
    public static String getRootUrl() {
        return System.getProperty(ROOT_URL_PROPERTY, Drive.DEFAULT_ROOT_URL);
    }

    /**
     * Every file in the app data folder, with id and name.
     */
    public List<File> listFiles() throws IOException {
        List<File> result = new ArrayList<>();
        String pageToken = null;
        do {
            FileList page = driveService.files().list()
                    .setSpaces(APP_DATA_FOLDER)
                    .setFields("nextPageToken, files(id, name)")
                    .setPageToken(pageToken)
                    .execute();
            result.addAll(page.getFiles());
            pageToken = page.getNextPageToken();
        } while (pageToken != null);
        return result;
    }

    /**
     * Uploads the local file under its own name into the app data folder and returns its id.
     */
    public String uploadFile(java.io.File localFile) throws IOException {
        File metadata = new File()
                .setName(localFile.getName())
                .setParents(Collections.singletonList(APP_DATA_FOLDER));
        FileContent content = new FileContent(ZIP_MIME_TYPE, localFile);
        File created = driveService.files().create(metadata, content)
                .setFields("id")
                .execute();
        return created.getId();
    }

    /**
     * Writes the content of the Drive file into the local file.
     */
    public void downloadFile(String fileId, java.io.File localFile) throws IOException {
        OutputStream out = new FileOutputStream(localFile);
        try {
            driveService.files().get(fileId).executeMediaAndDownloadTo(out);
        } finally {
            out.close();
        }
    }

    public void deleteFile(String fileId) throws IOException {
        driveService.files().delete(fileId).execute();
    }
}
