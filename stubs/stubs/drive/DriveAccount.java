// Part of the stand-in for the Google Drive v3 service (see LocalDriveServer): one account's Drive,
// kept in a local folder. Each file is meta/<id>.json (its Drive metadata) plus data/<id> (its
// content). A file created with the parent "appDataFolder" lies in the appDataFolder space, any
// other in the "drive" space.
package stubs.drive;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike Drive, a stored file resource keeps only kind, id, name, mimeType, spaces and
 * createdTime, so parents, size, modifiedTime and any other field of the request are dropped. A
 * parent other than appDataFolder is neither checked for existence nor kept.
 */
final class DriveAccount {
    static final String APP_DATA_ALIAS = "appDataFolder";

    private static final DateTimeFormatter TIME_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final String ID_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_-";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final File metaDir;
    private final File dataDir;

    DriveAccount(File dir) throws IOException {
        metaDir = new File(dir, "meta");
        dataDir = new File(dir, "data");
        if (!metaDir.isDirectory() && !metaDir.mkdirs() || !dataDir.isDirectory() && !dataDir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
    }

    synchronized JsonObject get(String id) throws DriveException {
        JsonObject file = read(id);
        if (file == null) {
            throw DriveException.notFound(id);
        }
        return file;
    }

    /** Every stored file, oldest first. */
    synchronized List<JsonObject> files() throws DriveException {
        List<JsonObject> files = new ArrayList<>();
        String[] names = metaDir.list();
        if (names != null) {
            for (String name : names) {
                if (name.endsWith(".json")) {
                    JsonObject file = read(name.substring(0, name.length() - 5));
                    if (file != null) {
                        files.add(file);
                    }
                }
            }
        }
        Collections.sort(files, (a, b) -> {
            int byTime = a.get("createdTime").getAsString().compareTo(b.get("createdTime").getAsString());
            return byTime != 0 ? byTime : a.get("id").getAsString().compareTo(b.get("id").getAsString());
        });
        return files;
    }

    /** Stores a new file with the name, mimeType and parents of the request and the content. */
    synchronized JsonObject create(JsonObject request, byte[] content, String mediaType) throws DriveException {
        String id = newId();
        JsonObject file = new JsonObject();
        file.addProperty("kind", "drive#file");
        file.addProperty("id", id);
        file.addProperty("name", request.has("name") ? request.get("name").getAsString() : "Untitled");
        file.addProperty("mimeType", request.has("mimeType") ? request.get("mimeType").getAsString()
                : mediaType != null ? mediaType : "application/octet-stream");
        JsonArray spaces = new JsonArray();
        spaces.add(request.has("parents") && request.getAsJsonArray("parents").contains(new JsonPrimitive(APP_DATA_ALIAS))
                ? APP_DATA_ALIAS : "drive");
        file.add("spaces", spaces);
        file.addProperty("createdTime", TIME_FORMAT.format(Instant.now()));
        try {
            Files.write(new File(dataDir, id).toPath(), content);
            Files.write(new File(metaDir, id + ".json").toPath(), file.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new DriveException(500, "internalError", "Cannot store " + id + ": " + e.getMessage());
        }
        return file;
    }

    /** Deletes the file for good. */
    synchronized void delete(String id) throws DriveException {
        get(id);
        new File(dataDir, id).delete();
        if (!new File(metaDir, id + ".json").delete()) {
            throw new DriveException(500, "internalError", "Cannot delete " + id);
        }
    }

    synchronized File content(String id) throws DriveException {
        get(id);
        return new File(dataDir, id);
    }

    private JsonObject read(String id) throws DriveException {
        if (!isValidId(id)) {
            return null;
        }
        File meta = new File(metaDir, id + ".json");
        if (!meta.isFile()) {
            return null;
        }
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(meta.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new DriveException(500, "internalError", "Cannot read " + id + ": " + e.getMessage());
        }
    }

    private static boolean isValidId(String id) {
        if (id.isEmpty()) {
            return false;
        }
        for (int i = 0; i < id.length(); i++) {
            if (ID_CHARS.indexOf(id.charAt(i)) < 0) {
                return false;
            }
        }
        return true;
    }

    private static String newId() {
        StringBuilder id = new StringBuilder("1");
        for (int i = 0; i < 32; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }
}
